package unnamed

/** 微信清理模块是否已初始化 */
object ModuleState {
    @JvmField
    var initialized = false
}
