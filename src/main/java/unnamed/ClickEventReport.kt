/*
 * Sends analytics events through EventTracker2; every call passes five strings: an event category,
 * the key "activity_name" with a feature label, then a second key and its value. reportIntentClick
 * reads three string extras from an incoming Intent and, when click type and target are both
 * present, sets GlobalFlags2.enabled before choosing a label by click type and then by target or
 * jump path. GlobalFlags2.enabled and NotificationFlags.NOTIFICATION_CLICK are only ever set to
 * true here, never reset.
 */
package unnamed

import android.content.Intent
import android.text.TextUtils

object ClickEventReport {

    /**
     * 微信专清：上报对象数量
     *
     * @param size 直接用来拼接事件数据
     */
    @JvmStatic
    fun reportWeChatObjectCount(size: String) {
        // The size string goes out unchanged as the event value, so a caller passing "12" logs
        // exactly "12".
        EventTracker2.trackEvent("app_activity","activity_name",
                "微信专清","object_num1",size)
    }

    /**
     * 微信专清: 专清完成，进入结果页
     */
    @JvmStatic
    fun reportWeChatScanFinished() {
        // Two events fire in this order for one call: scan finished first, then result page
        // entered.
        EventTracker2.trackEvent("app_activity","activity_name",
                "微信专清","ck_module","微信专清扫描完成")
        EventTracker2.trackEvent("app_activity","activity_name",
                "微信专清","ck_module","微信专清结果页")
    }

    /**
     * 联系客服首页入口点击埋点
     */
    @JvmStatic
    fun reportContactServiceClick(){
        EventTracker2.trackEvent("app_activity","activity_name", "联系客服","activity_state", "点击首页_入口");
    }

    /**
     * 统计从小组件、通知栏、快捷方式等入口点击进入的事件
     */
    @JvmStatic
    fun reportIntentClick(intent: Intent?) {
        // A null intent returns before any event is logged or flag is set.
        intent ?: return
        val clickType = intent.getStringExtra("CLICK_TYPE")
        val clickTarget = intent.getStringExtra("CLICK_TARGET")
        val jumpPath = intent.getStringExtra("JUMP_PATH")
        // Type and target are both required even for LOCAL_NOTIFICATION and NOTIFICATION, whose
        // labels depend only on jumpPath; jumpPath itself may be null.
        if (TextUtils.isEmpty(clickType) || TextUtils.isEmpty(clickTarget)) {
            return
        }

        // 标记本次是由入口点击进入
        GlobalFlags2.enabled= true

        // Types are matched as exact strings; a type with no branch logs no event.
        when (clickType) {
            "NOTIFICATION_TWO" -> {
                if (clickTarget == "CLEAN") {
                    EventTracker2.trackEvent("app_activity", "activity_name", "常驻通知栏_存储不足_新",
                            "activity_state", "通知栏_点击_新")
                }
            }

            "WIDGET" -> {
                // Each target comparison is exact and case-sensitive, so only the literal "WiFI"
                // matches here. The four checks cannot overlap, so at most one event fires.
                if (clickTarget == "WiFI") {
                    EventTracker2.trackEvent("app_activity", "activity_name", "小组件设置_新",
                            "activity_state", "小组件_点击WiFi")
                }
                if (clickTarget == "CLEAN") {
                    EventTracker2.trackEvent("app_activity", "activity_name", "小组件设置_新",
                            "activity_state", "小组件_点击清理")
                }
                if (clickTarget == "BOOT") {
                    EventTracker2.trackEvent("app_activity", "activity_name", "小组件设置_新",
                            "activity_state", "小组件_点击加速")
                }
                if (clickTarget == "POWER_SAVING") {
                    EventTracker2.trackEvent("app_activity", "activity_name", "小组件设置_新",
                            "activity_state", "小组件_点击省电")
                }
            }

            "LOCAL_NOTIFICATION" -> {
                // A null or empty jumpPath logs nothing for local notifications, and a path
                // matching none of the three logs nothing.
                if (!TextUtils.isEmpty(jumpPath)) {
                    //判断跳转路径
                    if (jumpPath == "/boost/CPUCoolerActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "本地推送_通知栏", "activity_state", "通知栏点击_降温")
                    }
                    if (jumpPath == "/boost/BoostActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "本地推送_通知栏", "activity_state", "通知栏点击_加速")
                    }
                    if (jumpPath == "/boost/JunkCleanActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "本地推送_通知栏", "activity_state", "通知栏点击_清理")
                    }
                }
            }

            "NOTIFICATION" -> {
                // With a path, at most one of four path events fires, and an unmatched path logs
                // nothing. Without one, the else branch records a generic click.
                if (!TextUtils.isEmpty(jumpPath)) {
                    if (jumpPath == "/boost/BoostActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "常驻通知栏_新", "activity_state", "常驻通知栏_点击加速")
                    }
                    if (jumpPath == "/boost/JunkCleanActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "常驻通知栏_新", "activity_state", "常驻通知栏_点击清理")
                    }
                    if (jumpPath == "/boost/CPUCoolerActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "常驻通知栏_新", "activity_state", "常驻通知栏_点击降温")
                    }
                    if (jumpPath == "/boost/PowerSaveActivity") {
                        EventTracker2.trackEvent("app_activity", "activity_name",
                                "常驻通知栏_新", "activity_state", "常驻通知栏_点击省电")
                    }
                } else {
                    // This flag is set only on the no-path branch, before its event is logged.
                    NotificationFlags.NOTIFICATION_CLICK = true
                    EventTracker2.trackEvent("app_activity", "activity_name",
                            "常驻通知栏_新", "activity_state", "通知栏_点击_新")
                }
            }

            "SHORT_CUT" -> {
                // Shortcut targets cover power saving, clean and boot only; "WiFI" logs nothing
                // here.
                if (clickTarget == "POWER_SAVING") {
                    EventTracker2.trackEvent("app_activity", "activity_name",
                            "快捷挂件_新", "activity_state", "快捷挂件_点击省电")
                }
                if (clickTarget == "CLEAN") {
                    EventTracker2.trackEvent("app_activity", "activity_name",
                            "快捷挂件_新", "activity_state", "快捷挂件_点击清理")
                }
                if (clickTarget == "BOOT") {
                    EventTracker2.trackEvent("app_activity", "activity_name",
                            "快捷挂件_新", "activity_state", "快捷挂件_点击加速")
                }
            }
        }

    }
}
