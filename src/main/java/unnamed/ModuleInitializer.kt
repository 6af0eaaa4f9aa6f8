/*
 * onCreate hands the Application to Utils.init so that Utils.getApp() works in the module.
 */
package unnamed

import android.app.Application
import com.blankj.utilcode.util.Utils

/** 微信清理模块的初始化：让模块内的工具类拿到 Application */
class ModuleInitializer(private val application: Application) {
    fun onCreate() = Utils.init(application)
}
