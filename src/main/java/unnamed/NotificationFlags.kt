package unnamed

/** 常驻通知栏的点击标记 */
object NotificationFlags {
    /** 本次由通知栏点击进入 */
    @JvmField
    var NOTIFICATION_CLICK = false
}
