package com.velratix.clean_wx.global

/**
 * Flags shared by the WeChat-clean permission guide and the app's lifecycle tracker.
 */
object IGlobalConsts {
    /** Set while the permission guide is shown; the next Home start then shows no hot splash. */
    @JvmField
    var IS_SHOW_GUIDE_OPEN_PERMISSIONS_ACTIVITY = false

    /** The user cancelled the permission guide; the WeChat pages then ask no more. */
    @JvmField
    var GUIDE_OPEN_PERMISSIONS_ACTIVITY_CLICK_CANCEL = false
}
