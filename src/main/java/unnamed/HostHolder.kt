package unnamed

/**
 * 持有一个变量（Fragment 或 Activity）
 */
class HostHolder(fragmentOrActivity: Any) {
    var host: Any = fragmentOrActivity
}
