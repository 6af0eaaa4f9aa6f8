/*
 * Runs when the privacy terms are accepted: it leaves privacy mode, unrestricts the sensors
 * tracker, calls flushPending on the stats manager and stores false under the first-show privacy
 * key. Only then does it continue the activity's startup.
 */
package unnamed

import com.lorvaria.cleaner.application.CleanerApplication
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity

/**
 * 同意隐私协议了
 */
open class PrivacyAgreedTask(val activity: CleanerADStartActivity): Runnable {

    open override fun run() {
        CleanerApplication.instance.setPrivacyMode(false)

        SensorsTracker.Holder.INSTANCE.setRestricted(false)
        UroiStatsManager.getInstance(AdSdkManager.getApplication()).flushPending(false)
        MmkvStore2.mmkv.encode("is_first_show_privacy_dialog", false)

        activity.continueStartup(true)
    }

}
