/*
 * Runnable that decides whether a home-screen interstitial ad may be shown now, keeping its
 * counters in MmkvStore over a rolling 24-hour window. It first resets the window start, show
 * count and last show time when no window has begun or the current one is older than 24 hours. It
 * then calls HomeNoActionInsertPageUtil.restartLoop and stops if the last show was too recent, if
 * isLoadInterstitialData is set while mInterstitialAdWorkerLoad is still null, or if the show
 * count has reached the limit. Otherwise it builds the AdWorker once from the loaded handle and
 * calls oO0oo0o on it.
 */
package unnamed

import com.lorvaria.base.utils.date.DateStyle
import com.lorvaria.cleaner.home.utils.HomeNoActionInsertPageUtil
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

    /**
     * 插屏定时任务
     */
    val homeInterstitialPageTask = Runnable {
        // A stored start of 0 means no window has begun; more than 24*60*60*1000 = 86,400,000 ms
        // elapsed ends the current one.
        val loopStartTime = HomeNoActionInsertPageUtil.getInsertPageLoop24StarTime()
        if (loopStartTime == 0L ||
            System.currentTimeMillis() - loopStartTime > 24 * 60 * 60 * 1000L
        ) {
            // 第一次运行或者已超过24小时
            // 保存轮询开始运行时间
            val beginTime = System.currentTimeMillis()
            // Writing the new start, a zero count and a zero last-show time opens a fresh window;
            // a last-show time of 0 makes the interval check below pass.
            MmkvStore.kv.encode(
                "SHOW_INSERT_PAGE_LOOP_24_STAR_TIME",
                beginTime
            )
            MmkvStore.putInt("SHOW_INSERT_PAGE_NUMBER", 0)
            MmkvStore.kv.encode("SHOW_INSERT_PAGE_TIME", 0L)

            if (loopStartTime == 0L) {
                // 第一次运算
                val beginTimeStr = try {
                    SimpleDateFormat(DateStyle.MM_DD_HH_MM_SS_EN.value, Locale.US)
                        .format(Date(HomeNoActionInsertPageUtil.getInsertPageLoop24StarTime()))
                } catch (e: Exception) {
                    ""
                }
                val message = "homeInterstitialPage===首次运行，本次轮询开始时间为：$beginTimeStr"
            } else {
                // 已超过24小时次数归零
                // 重新记录本次轮询时间
                val beginTimeStr = try {
                    SimpleDateFormat(DateStyle.MM_DD_HH_MM_SS_EN.value, Locale.US)
                        .format(Date(HomeNoActionInsertPageUtil.getInsertPageLoop24StarTime()))
                } catch (e: Exception) {
                    ""
                }
                val message = "homeInterstitialPage===已超过24小时，重置轮询开始时间为：$beginTimeStr"
            }
        }

        if (HomeNoActionInsertPageUtil.getInsertPageTime() != 0L) {
            val lastShowTimeStr = try {
                SimpleDateFormat(DateStyle.MM_DD_HH_MM_SS_EN.value, Locale.US)
                    .format(Date(HomeNoActionInsertPageUtil.getInsertPageTime()))
            } catch (e: Exception) {
                ""
            }
            val message = "homeInterstitialPage " + "上一轮展示插屏广告的时间 " + lastShowTimeStr
        }

        // 获取广告间隔时间
        val intervals = if (null != HomeNoActionInsertPageUtil.mHomeConfig) {
            (HomeNoActionInsertPageUtil.mHomeConfig!!.showInterval * 1000).toLong()
        } else {
            (10 * 60) * 1000L //10分钟
        }

        // 若本次没有达到展示间隔时间
        if (HomeNoActionInsertPageUtil.getInsertPageTime() != 0L && System.currentTimeMillis() - HomeNoActionInsertPageUtil.getInsertPageTime() < intervals) {
            // Reached only when an ad was shown before and fewer than intervals ms have passed;
            // intervals is showInterval seconds times 1000, e.g. 300 gives 300,000 ms, or 600,000
            // ms (10 minutes) when mHomeConfig is null.
            val nowStr = try {
                SimpleDateFormat(DateStyle.MM_DD_HH_MM_SS_EN.value, Locale.US)
                    .format(Date(System.currentTimeMillis()))
            } catch (e: Exception) {
                ""
            }
            val message = "homeInterstitialPage " + " 还未达到本次展示的时间间隔${intervals / 1000}s " + "，当前时间$nowStr"
            // Each early return calls restartLoop first and skips the ad request for this run.
            HomeNoActionInsertPageUtil.restartLoop()
            return@Runnable
        }

        // The AdWorker below needs mInterstitialAdWorkerLoad, so this run stops while
        // isLoadInterstitialData is true and no handle exists yet.
        if (HomeNoActionInsertPageUtil.mInterstitialAdWorkerLoad == null && HomeNoActionInsertPageUtil.isLoadInterstitialData) {
            HomeNoActionInsertPageUtil.restartLoop()
            return@Runnable
        }

        //广告请求的参数
        val mSceneAdRequest = SceneAdRequest("20004")
        //达到上限次数，即为失败
        if (HomeNoActionInsertPageUtil.getInsertPageNumber() >= (if (null != HomeNoActionInsertPageUtil.mHomeConfig) HomeNoActionInsertPageUtil.mHomeConfig?.showLimit ?: 10 else 10)) {
            // The limit is mHomeConfig.showLimit, or 10 when there is no config or showLimit is
            // null; e.g. a count of 10 with no config stops here.
            val message = "homeInterstitialPage  " + "24小时内展示次数已达到上限" + "，最终确定的轮询上限是 ${HomeNoActionInsertPageUtil.mHomeConfig?.showLimit ?: 10}"
            HomeNoActionInsertPageUtil.restartLoop()
            return@Runnable
        }
        // The worker is created once and kept in mInterstitialAdWorker for later runs; with no
        // loaded handle it stays null.
        if (HomeNoActionInsertPageUtil.mInterstitialAdWorker == null) {
            // 达到展示间隔时间
            if (HomeNoActionInsertPageUtil.mInterstitialAdWorkerLoad != null) {
                val startTime = System.currentTimeMillis()
                val startTimeStr = try {
                    SimpleDateFormat(DateStyle.MM_DD_HH_MM_SS_EN.value, Locale.US)
                        .format(Date(startTime))
                } catch (e: Exception) {
                    ""
                }
                val message = "homeInterstitialPage  " + "准备展示插屏广告" + "，当前时间$startTimeStr" + "，目前插屏展示数量 ${HomeNoActionInsertPageUtil.getInsertPageNumber()}"
                val mInterstitialAdParams = AdWorkerParams()
                // Uses scene request "20004", default AdWorkerParams and a
                // HomeInterstitialAdListener.
                HomeNoActionInsertPageUtil.mInterstitialAdWorker = AdWorker(
                    HomeNoActionInsertPageUtil.mInterstitialAdWorkerLoad,
                    mSceneAdRequest,
                    mInterstitialAdParams,
                    HomeInterstitialAdListener()
                )
            }
        }
        // Runs oO0oo0o only when a worker exists, whether made now or on an earlier run.
        HomeNoActionInsertPageUtil.mInterstitialAdWorker?.oO0oo0o()
    }
