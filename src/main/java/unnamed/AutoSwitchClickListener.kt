/*
 * Saves an automatic run time, but only while the stored switch is on. It reads the three picker
 * wheels, turns them into a time of day for today and stores it under the clean or boost key. It
 * then schedules the run through CleanScheduler, moving it a day ahead if that time has already
 * passed, and closes the activity. If the switch is off, only a toast is shown.
 */
package unnamed

import android.app.AlarmManager
import android.view.View
import android.widget.Toast
import com.lorvaria.cleaner.databinding.ActivityAutoSwitchBinding
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.autoclean.AutoSwitchActivity
import java.util.Calendar

// AutoSwitchActivity 中保存自动执行时间的点击事件处理
class AutoSwitchClickListener(val activity: AutoSwitchActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The stored switch state gates the whole save; the activity stays open when it is off.
        if (MmkvStore2.getBool(AutoSwitchActivity.switchState, false)) {
            // Each wheel's currentItem indexes its options list, so the lists must line up with
            // the wheels or the lookup throws IndexOutOfBoundsException.
            val str1: String = activity.amPmOptions[(activity.binding as ActivityAutoSwitchBinding).options1.currentItem]
            val str2: String = activity.hourOptions[(activity.binding as ActivityAutoSwitchBinding).options2.currentItem]
            val str3: String = activity.minuteOptions[(activity.binding as ActivityAutoSwitchBinding).options3.currentItem]
            // Kept statically as a three-element list in wheel order.
            AutoSwitchActivity.sOptionList = Triple(str1, str2, str3).toList()
            val str4: String = if (AutoSwitchActivity.isSwitchOn) StringDecoder.decode("") else StringDecoder.decode("")
            if (MmkvStore2.getBool(AutoSwitchActivity.switchState, false)) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                // The hour is str2 unchanged when str1 equals the decoded constant, otherwise str2
                // plus 12; for example "3" becomes 15. toInt throws NumberFormatException on
                // non-numeric text.
                calendar.set(
                    Calendar.HOUR_OF_DAY,
                    if (str1 == StringDecoder.decode("")) str2.toInt() else str2.toInt() + 12
                )
                // Seconds and milliseconds are left from the current time, so the stored millis
                // are not exactly on the minute.
                calendar.set(Calendar.MINUTE, str3.toInt())
                // str4 decides which key pair receives the time: the clean key or the boost key,
                // each written alongside an "H-M" string under a decoded key.
                if (str4 == StringDecoder.decode("")) {
                    MmkvStore2.kv.encode("KEY_AUTO_CLEAN_TIME", calendar.timeInMillis)
                    MmkvStore2.kv.encode(StringDecoder.decode(""), "${calendar.get(Calendar.HOUR_OF_DAY)}-${calendar.get(Calendar.MINUTE)}")
                } else {
                    MmkvStore2.kv.encode("KEY_AUTO_BOOST_TIME", calendar.timeInMillis)
                    MmkvStore2.kv.encode(StringDecoder.decode(""), "${calendar.get(Calendar.HOUR_OF_DAY)}-${calendar.get(Calendar.MINUTE)}")
                }
                var triggerAtMillis = calendar.timeInMillis
                // 时间已过则顺延到明天
                if (System.currentTimeMillis() > calendar.timeInMillis) {
                    // Example: at 22:00 a chosen 07:30 is already past, so the trigger moves to
                    // 07:30 tomorrow, while the stored millis above keep today's value.
                    triggerAtMillis += AlarmManager.INTERVAL_DAY.toLong()
                }
                StringDecoder.decode("")
                StringDecoder.decode("")
                calendar.get(Calendar.HOUR_OF_DAY)
                calendar.get(Calendar.MINUTE)
                StringDecoder.decode("")
                CleanScheduler.startClean(str4, triggerAtMillis)
            }
            else {
                StringDecoder.decode("")
                StringDecoder.decode("") + str4
                // When the inner switch check is false, str4 is used as a key and set to false
                // instead of scheduling.
                MmkvStore2.kv.encode(str4, false)
            }
            activity.finish()
        }
        else {
            Toast.makeText(activity, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }
}
