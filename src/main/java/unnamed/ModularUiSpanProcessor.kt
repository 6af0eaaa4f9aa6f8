/*
 * Colors the second title line of each module item by how recently its function last ran, using
 * the timestamps in CacheState. setPrimaryModules walks every inner item of each bean and picks a
 * timestamp and interval from functionType. It passes these to applyTwoSpan, which stores a
 * colored span in spanTwo. normalColor and highlightColor are shared fields that an item's own
 * colors overwrite, so a color set by one item carries over to later items that supply none.
 */
package unnamed

import android.text.TextUtils
import com.lorvaria.base.utils.LogUtils
import com.xmiles.toolmodularui.bean.ModularBean
import com.xmiles.toolmodularui.bean.ModularInner

class ModularUiSpanProcessor : ModularListHolder() {

    /**
     * Gray default for items that ran within their interval; an item's titleTwoColor replaces it.
     */
    var normalColor: String = "#999999"
    /**
     * Highlight default for items never run or past their interval; an item's
     * textTwoSpannableColor replaces it.
     */
    var highlightColor: String = "#FF9415"

    override fun setPrimaryModules(primaryModules: List<ModularBean>) {
        primaryModules.forEach {
            it.innerList?.forEach { mo ->
                val actual = it.innerList
                if (actual.isNullOrEmpty()) return@forEach
                // Types outside "1" to "9" leave spanTwo unchanged. Boost uses a 1,800,000 ms (30
                // minute) window, and every other type uses 600,000 ms (10 minutes).
                when(mo.functionType){
                    "1" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_BOOST")
                        applyTwoSpan(mo, CacheState.getInstance().lastBoostTime, 1800000L)
                    }
                    "2" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_JUNKCLEAN")
                        applyTwoSpan(mo, CacheState.getInstance().lastJunkCleanTime, 600000L)
                    }
                    "3" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_CPUCOOLER")
                        applyTwoSpan(mo, CacheState.getInstance().lastCpuCoolerTime, 600000L)
                    }
                    "4" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_POWERSAVE")
                        applyTwoSpan(mo, CacheState.getInstance().lastPowerSaveTime, 600000L)
                    }
                    "5" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_WECHAT")
                        applyTwoSpan(mo, CacheState.getInstance().lastWechatCleanTime, 600000L)
                    }
                    "6" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_DUPLICATEPHOTO")
                        applyTwoSpan(mo, CacheState.getInstance().lastDuplicatePhotoTime, 600000L)
                    }
                    "7" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_VIRUSSCAN")
                        applyTwoSpan(mo, CacheState.getInstance().lastVirusScanTime, 600000L)
                    }
                    "8" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_VIDEOCLEAN")
                        applyTwoSpan(mo, CacheState.getInstance().lastVideoCleanTime, 600000L)
                    }
                    "9" -> {
                        LogUtils.log("--模块化ui--", "模块化ui-->functionType:FT_APPMANAGER")
                        applyTwoSpan(mo, CacheState.getInstance().lastAppManagerTime, 600000L)
                    }
                }
            }
        }
    }

    /**
     * cacheSize is a last-run time in milliseconds, not a size. Example with a 600,000 ms window:
     * a run 300,000 ms ago makes b true and gives the normal color. A run 900,000 ms ago, or a
     * time of 0, gives the highlight color.
     */
    fun applyTwoSpan(item: ModularInner, cacheSize: Long, cacheExpireTimeSpace: Long) {
        val b: Boolean =
            cacheSize != 0L && System.currentTimeMillis() - cacheSize <= cacheExpireTimeSpace
        val value: Boolean = !b
        // The shared fields are updated before the color is chosen, so these values stay for later
        // items.
        if (!TextUtils.isEmpty(item.textTwoSpannableColor)) {//黄色高亮
            highlightColor = item.textTwoSpannableColor
        }
        if (!TextUtils.isEmpty(item.titleTwoColor)) {//灰色
            normalColor = item.titleTwoColor
        }
        if (value) {
            //未执行过或已超过间隔时间时，第二行高亮
            item.spanTwo =
                Checks.colorSpan(item.titleTwo, highlightColor)
        } else {
            //间隔时间内已执行过时
            item.spanTwo =
                Checks.colorSpan(item.titleTwo, normalColor)
        }
    }
}
