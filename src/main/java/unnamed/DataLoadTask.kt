/*
 * Starts storage scanning for the home screen. With write-storage permission, a GarbageScanner
 * reports through HomeCleanCallback. Otherwise, a random total storage size feeds a
 * StorageSizeTask timer that simulates progress.
 */
package unnamed

import android.Manifest

import com.blankj.utilcode.util.Utils
import com.lorvaria.home.viewmodel.HomeViewModel

import java.util.Timer

import kotlin.random.Random

class DataLoadTask(@JvmField val model: HomeViewModel, @JvmField val cleanData: JunkScanState): Runnable {

    override fun run() {
        if (Checks.hasPermission(Utils.getApp(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            //有存储权限，启动GarbageScanner
            val scanner = GarbageScanner(Utils.getApp(), HomeCleanCallback(this.model, this.cleanData))
            // Set on the model before startScan, so the model holds the scanner from the moment
            // scanning begins.
            this.model.scanner = scanner
            scanner.startScan(0)
        } else {
            // 当前暂无清理权限，模拟扫描数据
            val totalStorage: Long = (10..256).random(Random.Default) * 1024 * 1024L
            // 等总存储大小设置完成后，触发定时器
            Timer().schedule(StorageSizeTask(this.model, totalStorage, this.cleanData), 100L, 20L)
        }
    }
}
