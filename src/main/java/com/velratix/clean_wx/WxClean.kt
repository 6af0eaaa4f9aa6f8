/*
 * Runs the module's one-time setup and then configures the shared file-manager helper. init calls
 * ModuleInitializer only while ModuleState.initialized is false, then sets the flag so later calls
 * skip that step. The file-manager part runs on every call: it builds a ZFileConfiguration and
 * passes it to the singleton FileManagerHelper, together with an image loader and a file-type
 * listener.
 */
package com.velratix.clean_wx

import android.app.Application
import android.view.Gravity

import com.blankj.utilcode.util.AppUtils
import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.content.ZFileQWData

import unnamed.FileManagerHelper
import unnamed.ModuleInitializer
import unnamed.ModuleState
import unnamed.ProviderFactory
import unnamed.RoundedFileImageLoader
import unnamed.StringDecoder
import unnamed.StringHelper2

object WxClean {
    fun init(application: Application) {
        // The flag is set only after onCreate returns. If onCreate throws, the flag stays false
        // and a later init call tries again.
        if (!ModuleState.initialized) {
            ModuleInitializer(application).onCreate()
            ModuleState.initialized = true
        }
        //文件管理
        val data = ZFileQWData()
        val resources = ZFileConfiguration.ZFileResources()
        // The size limit 10 is written twice, once in maxSize and once in the maxSizeStr hint
        // text, so both must change together. maxLength caps a single selection at 3 files.
        val configuration = ZFileConfiguration.build()
            .resources(resources)
            .qwData(data)
            //显示隐藏文件
            .isShowHiddenFile(false)
            .needTwiceClick(true)
            .showBackIcon(true)
            .needLazy(true)
            .keepDuplicate(false)
            .titleGravity(Gravity.NO_GRAVITY)
            .showSelectedCountHint(false)
            .onlyFile(false)
            .onlyFolder(false)
            .onlyFileHasLongClick(true)//只有文件长按
            .needLongClick(true)
            .longClickOperateTitles(null)
            .boxStyle(1)
            //可选择的最大文件大小
            .maxSize(10)
            //单次能选择的最大文件个数
            .maxLength(3)
            //sd卡下面的文件夹路径
            .filePath(null)
            .sortordBy(4096)
            .sortord(8193)
            //不限制文件类型
            .fileFilterArray(null)
            //文件大小超限的自定义提示
            .maxSizeStr(StringHelper2.concatIntString("您只能选取小于", 10, "M的文件"))
            //最大选择文件数的自定义提示
            .maxLengthStr(StringDecoder.decode(""))
            //指定唯一标识
            .authority(AppUtils.getAppPackageName() + StringDecoder.decode(""))
            .showLog(true)
            .build()
        // Every init call hands a freshly built configuration and new listener objects to the same
        // shared Holder instance.
        val helper = FileManagerHelper.Holder.instance
        helper.setImageLoadListener(RoundedFileImageLoader())
        helper.setConfiguration(configuration)
        helper.setFileTypeListener(ProviderFactory())
    }
}
