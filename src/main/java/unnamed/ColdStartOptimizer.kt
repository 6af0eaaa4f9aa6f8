/*
 * Cold-start task that runs after the base setup. It logs a start event and checks how long ago
 * the stored lastMemoryEatTime stamp was written. Only when that stamp is set and under 40 seconds
 * old does it read the device memory figures and report free memory. In that case it also sends
 * deep-accelerate events and launches the result page with result type 1 and fixed text extras.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity

class ColdStartOptimizer(application: Application): ColdStartTask(application) {

    override fun onAppCreate() {
        super.onAppCreate()

        EventTracker.trackPenguinCommon("App\u51b7\u542f\u52a8\u521d\u59cb\u5316")
        // A missing key reads as 0, which the lastTime > 0 check below treats as never set.
        val lastTime = MmkvPrefs.getLongOrZero("lastMemoryEatTime");
        val diffTime = System.currentTimeMillis() - lastTime
        AdSdkManager.getProcessName()
        // Example: a stamp written 25,000 ms ago passes this 40 s window but misses the 10 s one
        // below, so only the from-page event is sent.
        if (lastTime > 0 && diffTime < 40 * 1000) {
            val activityManager = Utils.getApp().getSystemService(StringDecryptor.decrypt(""))
                ?: throw NullPointerException(StringDecryptor.decrypt(""))
            val memoryInfo = StringHelper2.queryMemoryInfo(activityManager as ActivityManager)
            val pair =
                Pair(memoryInfo.totalMem, memoryInfo.availMem)

            // Only availMem, the pair's second value, is formatted; a null result is reported as
            // an empty string.
            val formatSize = pair.component2().formatSize()

            EventTracker.trackEvent("AfterNative", "space_ram", if(formatSize == null) "" else formatSize)

            // The inner window is 10 s; with no braces, only the next call depends on it, and the
            // following call always runs inside the outer window.
            if(lastTime > 0 && diffTime < 10L * 1000)
            EventTracker.trackDeepAccelerate(
                null, "\u6210\u529f\u62c9\u6d3b", null
            )

            EventTracker.trackDeepAccelerate(
                null, null, MmkvStore2.getStringOr("KEY_NATIVE_FROM_PAGE", "")
            )

            AdSdkManager.getProcessName()
            val app = application
            if (app != null) {
                val intent = Intent(app, NewResultPageActivity::class.java)
                intent.putExtra("KEY_RESULT_TYPE", 1)
                intent.putExtra("key_tip", "\u52a0\u901f\u5b8c\u6210")
                intent.putExtra("key_title", "\u624b\u673a\u52a0\u901f")
                intent.putExtra("key_result_desc", "\u5df2\u4f18\u5316")
                // random() on an IntRange includes both ends, so the count placed in the extra is
                // any of 10 through 20.
                val num = (10..20).random()
                intent.putExtra("key_result_content", num.toString() + "\u6b3e\u8f6f\u4ef6")
                intent.putExtra("resultFinishCurrentPage", true)
                intent.putExtra("isShowDeepClean", true)
                AppUtils2.startIntent(intent)
            }
        }
    }
}
