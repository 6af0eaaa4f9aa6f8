/*
 * Runs a background boost on an IO coroutine. It kills background processes for every package
 * AppUtils returns, calls EatMemory.eatMemory_Test, then runs the caller's block. The kill loop
 * runs in its own coroutine, so the memory step and the block do not wait for it.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.deepboost

import android.app.ActivityManager
import android.content.Context

import com.farplace.qingzhuo.util.EatMemory
import com.lorvaria.base.utils.LogUtils
import com.xm.ark.base.utils.device.AppUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemoryEater(val context: Context?) {

    fun startEatMemory(block: Runnable) {
        // With no context, nothing is launched and the block never runs.
        if (context == null) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val processInfoList = AppUtils.getAllInstallPackage(context)
            killAppProcesses(processInfoList, context, {})
            EatMemory.eatMemory_Test()
            // The block runs on an IO thread, not the main thread, so any UI work inside it must
            // switch threads itself.
            block.run()
        }
    }

    // Kills the background processes of the given packages, then runs the callback on the main thread.
    private fun killAppProcesses(
        processInfoList: List<String>,
        context: Context,
        callback: () -> Unit
    ) {
        GlobalScope.launch(Dispatchers.IO) {
            processInfoList.forEach {
                LogUtils.logd("EatMemory", "killBackgroundProcesses 杀死进程的名称===$it")
                processInfoList.indexOf(it)
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.killBackgroundProcesses(it)
            }
            withContext(Dispatchers.Main) {
                callback.invoke()
            }
        }
    }

}
