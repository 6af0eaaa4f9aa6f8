package unnamed

import com.velratix.clean_wx.global.IGlobalConsts

/** 微信专清开启权限引导页 */
object GuideHelper {
    /** 引导页已显示过 */
    @JvmStatic
    fun isGuideShown(): Boolean = IGlobalConsts.IS_SHOW_GUIDE_OPEN_PERMISSIONS_ACTIVITY
}
