/*
 * Runs one countdown tick on a bubble view. It shows the remaining time, takes one second off,
 * then either finishes or schedules the next tick.
 */
package unnamed

import com.lorvaria.cleaner.module.home.index.view.BubbleView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class BubbleTimerTask(@JvmField val bubble: BubbleView) : Runnable {
    override fun run() {
        // UTC keeps the time zone offset out of the millisecond count, so 65000 shows as 01:05.
        bubble.timeText.setText(
            SimpleDateFormat(
                "mm:ss",
                Locale.getDefault()
            ).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(bubble.remainingTime)
        )
        bubble.remainingTime -= 1000
        // With 1000 ms left, this tick shows 00:01 and then completes.
        if (bubble.remainingTime <= 0) {
            bubble.isFinished = true
            bubble.timeText.setText(bubble.completeText)
            if (bubble.countdownListener != null) {
                bubble.countdownListener!!.onComplete()
            }
        } else {
            bubble.isFinished = false
            bubble.postDelayed(bubble.countdownRunnable, 1000)
        }
    }
}
