package com.lorvaria.cleaner.utils

import com.lorvaria.base.view.NewAdTipView
import com.lorvaria.cleaner.ad.VideoAdWorker

/**
 * The one video ad of the native (deep) boost: only one may load at a time, with the tip shown
 * while it plays.
 */
object NativeBoostUtil {
    @JvmField var adWorker: VideoAdWorker? = null
    @JvmField var canLoad = true
    @JvmField var adTipView: NewAdTipView? = null
    @JvmField var isAdLoaded = false
    @JvmField var isBoostDone = false
}
