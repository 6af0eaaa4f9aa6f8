/*
 * A single shared Runnable, exposed as a static field, that calls
 * HomeNoActionInsertPageUtil.loadAd each time it runs.
 */
package unnamed

import com.lorvaria.cleaner.home.utils.HomeNoActionInsertPageUtil

/** 首页插屏等不到首页回到前台时，过一会儿重新开始一轮 */
object InsertPagePreloadTask {
    @JvmField
    val task = Runnable { HomeNoActionInsertPageUtil.loadAd() }
}
