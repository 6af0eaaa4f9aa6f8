/*
 * Accumulates running time on the main looper: each message with what 1 adds the time since
 * startTimeMillis to elapsedMillis, then either fires onTick once or schedules the next message.
 * cancel only removes pending messages, so elapsedMillis keeps what was counted and onTick runs
 * inside the lock on this timer.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 可暂停的计时器：每隔 intervalMillis 累计运行时间，累计满 durationMillis 时回调 onTick；
 * cancel 暂停，再 start 时接着累计
 */
public abstract class BaseCountdownTimer {

    public final long durationMillis;
    public final long intervalMillis;
    public long elapsedMillis;
    public long startTimeMillis;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (BaseCountdownTimer.this) {
                long now = SystemClock.elapsedRealtime();
                elapsedMillis += now - startTimeMillis;
                startTimeMillis = now;
                if (elapsedMillis >= durationMillis) {
                    onTick(elapsedMillis);
                } else {
                    // The delay never overshoots the end: with duration 5000, interval 1000 and
                    // 4300 elapsed, the next check comes after 700 ms.
                    sendMessageDelayed(obtainMessage(1), Math.min(intervalMillis, durationMillis - elapsedMillis));
                }
            }
        }
    };

    public BaseCountdownTimer(long durationMillis, long intervalMillis) {
        this.durationMillis = durationMillis;
        this.intervalMillis = intervalMillis;
    }

    public void cancel() {
        handler.removeMessages(1);
    }

    public abstract void onTick(long millis);
}
