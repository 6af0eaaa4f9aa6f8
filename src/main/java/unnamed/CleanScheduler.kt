/*
 * Keeps a daily clean and boost schedule as hour-minute strings in the key-value store and checks
 * it whenever a broadcast arrives. startClean writes new times only when either stored time is
 * missing. startBoost always overwrites them, records a boost and sets two flags. Both then
 * replace the one receiver kept in receiver. On a broadcast the receiver compares the current hour
 * and minute with times read from the store, and when a time matches and its flag is on it saves a
 * record on a new thread and runs the matching runnable.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.lorvaria.base.CommonApp
import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.Clean

import java.util.Calendar

import kotlin.jvm.JvmStatic
import kotlin.math.abs
import kotlin.random.Random

object CleanScheduler {

    /**
     * Holds the receiver this object last created, or null; registerReceiver tries to unregister
     * it before creating the next one.
     */
    @JvmField
    var receiver: ScheduleReceiver? = null

    /**
     * The keys and action names are decoded once, when the object is first used; startTimeKey and
     * endTimeKey hold the clean and boost times, and cleanAction and boostAction serve both as
     * filter actions and as store keys.
     */
    @JvmField
    val tagKey = StringDecryptor.decrypt("")
    @JvmField
    val startTimeKey = StringDecryptor.decrypt("")
    @JvmField
    val endTimeKey = StringDecryptor.decrypt("")
    @JvmField
    val cleanAction = StringDecryptor.decrypt("")
    @JvmField
    val boostAction = StringDecryptor.decrypt("")

    /**
     * Both runnables run directly on the receiver's thread inside onReceive when their scheduled
     * minute matches.
     */
    @JvmField
    val cleanRunnable: Runnable = AutoCleanTask.INSTANCE
    @JvmField
    val boostRunnable: Runnable = AutoCleanRunnable.INSTANCE

    @JvmStatic
    fun startClean(tag: String, delete: Long) {

        val time = System.currentTimeMillis()
        val abs = abs(time - delete)


        // A missing start time rewrites both times and skips the end check; only when the start
        // time exists is the end time checked.
        val startTime = MmkvStore2.getString(startTimeKey)
        if (startTime.isNullOrEmpty()) {
            // 保存下一次定时时间
            saveNextTimes()
        } else {
            val endTime = MmkvStore2.getString(endTimeKey)
            if (endTime.isNullOrEmpty()) {
                // 保存下一次定时时间
                saveNextTimes()
            }
        }
        StringDecryptor.decrypt("")

        // 注册广播
        registerReceiver(CommonApp.getInstance().context)
    }

    @JvmStatic
    fun startBoost() {

        // This boost record carries 0.0, while boosts started by the receiver carry a random
        // value.
        val boost = Boost(
            DateFormatter.format(System.currentTimeMillis(), StringDecryptor.decrypt("")),
            0.0
        )
        // The record is saved on its own thread and the call does not wait for it.
        BoostSaveThread(boost).start()

        // 保存下一次定时时间
        saveNextTimes()

        registerReceiver(CommonApp.getInstance().context)

        // Both keys are set to true only after the receiver has been registered.
        MmkvStore2.kv.encode(cleanAction, true)
        MmkvStore2.kv.encode(boostAction, true)
    }

    /**
     * With a null context nothing is unregistered or registered, yet the field still ends up
     * holding a new receiver.
     */
    fun registerReceiver(context: Context?) {

        receiver?.let {
            // An exception from unregistering is swallowed, and the field keeps the old reference
            // until it is overwritten further down.
            try {
                context?.unregisterReceiver(it)
                this.receiver = null
            }catch (e: Exception) {
            }
        }

        val filter = IntentFilter()
        filter.addAction(cleanAction)
        filter.addAction(boostAction)
        filter.addAction(StringDecryptor.decrypt(""))

        this.receiver = ScheduleReceiver()
        context?.registerReceiver(receiver, filter)
    }

    /**
     * Clean is set to now plus 30 minutes and boost to now plus 15, stored without zero padding;
     * at 14:50 this stores "15-20" and "15-5", and the date is dropped, so the same minute matches
     * every day.
     */
    fun saveNextTimes() {
        // 30 * 60 * 1000 is 1,800,000 in Int arithmetic, well within range before it is added to
        // the Long time.
        val cleanTime = System.currentTimeMillis() + 30 * 60 * 1000
        val boostTime = System.currentTimeMillis() + 15 * 60 * 1000

        val cleanCalendar = Calendar.getInstance().apply {
            timeInMillis = cleanTime
        }

        val boostCalendar = Calendar.getInstance().apply {
            timeInMillis = boostTime
        }

        val cleanStr = "${cleanCalendar.get(Calendar.HOUR_OF_DAY)}-${cleanCalendar.get(Calendar.MINUTE)}"
        MmkvStore2.kv.encode(startTimeKey, cleanStr)

        val boostStr = "${boostCalendar.get(Calendar.HOUR_OF_DAY)}-${boostCalendar.get(Calendar.MINUTE)}"
        MmkvStore2.kv.encode(endTimeKey, boostStr)

        StringDecryptor.decrypt("")
        cleanCalendar.get(Calendar.HOUR_OF_DAY)
        cleanCalendar.get(Calendar.MINUTE)
        StringDecryptor.decrypt("")
        boostCalendar.get(Calendar.HOUR_OF_DAY)
        boostCalendar.get(Calendar.MINUTE)
    }

    /**
     * Any non-empty action leads to the same time check; the action does not choose between clean
     * and boost.
     */
    class ScheduleReceiver : BroadcastReceiver(){

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action ?: return
            if (action.isEmpty()) return
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + action

            try {

                // Only hour and minute are compared, so every broadcast within a matching minute
                // triggers the task again.
                val cal = Calendar.getInstance()
                val hour = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)

                // Each stored time is split and parsed with toInt; a missing part or a non-numeric
                // part throws, and the catch below then skips both tasks for this broadcast.
                val cleanTimes = MmkvStore2.getString(StringDecryptor.decrypt(""))
                val cleanTimeHour = cleanTimes.split(StringDecryptor.decrypt(""))[0].toInt()
                val cleanTimeMinute = cleanTimes.split(StringDecryptor.decrypt(""))[1].toInt()
                // The flags default to false when absent, so nothing runs until they are set.
                val cleanOn = MmkvStore2.getBool(StringDecryptor.decrypt(""), false)

                val boostTimes = MmkvStore2.getString(StringDecryptor.decrypt(""))
                val boostTimeHour = boostTimes.split(StringDecryptor.decrypt(""))[0].toInt()
                val boostTimeMinute = boostTimes.split(StringDecryptor.decrypt(""))[1].toInt()
                val boostOn = MmkvStore2.getBool(StringDecryptor.decrypt(""), false)

                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")

                // Clean and boost are checked independently, and both can run on the same
                // broadcast.
                if (cleanOn) {
                    if (hour == cleanTimeHour && minute == cleanTimeMinute){

                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("") + DateFormatter.format(System.currentTimeMillis(), StringDecryptor.decrypt(""))

                        // The clean value is a random Int from 100 to 300 inclusive.
                        val clean = Clean(
                            DateFormatter.format(System.currentTimeMillis(), StringDecryptor.decrypt("")),
                            (100 .. 300).random(Random.Default)
                        )
                        CacheCleanThread(clean).start()

                        cleanRunnable.run()
                    }
                }

                if (boostOn) {
                    if (hour == boostTimeHour && minute == boostTimeMinute) {

                        // A random Int from 10 to 80 becomes the Double value, for example 42
                        // becomes 42.0.
                        val boost = Boost(
                            DateFormatter.format(System.currentTimeMillis(), StringDecryptor.decrypt("")),
                            (10 .. 80).random(Random.Default).toDouble()
                        )
                        BoostSaveThread(boost).start()

                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("") + DateFormatter.format(System.currentTimeMillis(), StringDecryptor.decrypt(""))

                        boostRunnable.run()
                    }
                }

            }catch (e: Exception) {
                // Every exception, including one thrown by a runnable, is printed and swallowed,
                // so onReceive returns normally.
                e.printStackTrace()
            }

        }

    }
}
