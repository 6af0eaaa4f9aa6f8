package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts a duration down on the main thread, checking every interval; when the duration has
 * elapsed it calls {@link #onTick} with the elapsed time. {@link #cancel} stops it.
 */
public abstract class BaseCountdownTimer {
    public final long durationMillis;
    public final long intervalMillis;
    public long startTimeMillis;
    public long elapsedMillis;

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (BaseCountdownTimer.this) {
                long elapsed = SystemClock.elapsedRealtime() - startTimeMillis;
                if (elapsed >= durationMillis) {
                    elapsedMillis = elapsed;
                    onTick(elapsed);
                } else {
                    sendMessageDelayed(obtainMessage(1), Math.min(intervalMillis, durationMillis - elapsed));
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
