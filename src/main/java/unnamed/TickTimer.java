/*
 * A repeating countdown built on BaseCountdownTimer. Each time onTick fires, it restarts the timer
 * and calls scheduleTick with the number of runs left. While remainingCount stays at
 * Integer.MAX_VALUE it repeats without end. isRunning guards start so a running timer is not
 * started twice, and resetState clears the elapsed time and the flag before starting again.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

public class TickTimer extends BaseCountdownTimer {
    public boolean isRunning = false;
    public int remainingCount = Integer.MAX_VALUE;

    public TickTimer(long durationMillis, long intervalMillis) {
        super(durationMillis, intervalMillis);
    }

    public final void resetState() {
        synchronized (this) {
            this.elapsedMillis = 0L;
            this.isRunning = false;
        }
        start();
    }

    // Must be overridden; the base version always fails.
    public void scheduleTick(int remaining) {
        // throw null raises a NullPointerException.
        throw null;
    }

    public void stop() {
        synchronized (this) {
            this.isRunning = false;
            super.cancel();
        }
    }

    @Override
    public final void onTick(long millis) {
        int count = this.remainingCount;
        // Integer.MAX_VALUE means unlimited and is never decremented. For example, with a count of
        // 2 the first tick sets 1, restarts and schedules 1, and the next tick sets 0, schedules 0
        // and stops.
        if (count == Integer.MAX_VALUE) {
            resetState();
            scheduleTick(Integer.MAX_VALUE);
        } else {
            this.remainingCount = count - 1;
            int left = this.remainingCount;
            if (left > 0) {
                resetState();
                scheduleTick(this.remainingCount);
            } else {
                scheduleTick(0);
                // The flag is cleared only after scheduleTick(0), so any start call made from
                // inside that callback is ignored.
                this.isRunning = false;
            }
        }
    }

    public final BaseCountdownTimer start() {
        synchronized (this) {
            if (!this.isRunning) {
                this.isRunning = true;
                synchronized (this) {
                    // When the elapsed time already reaches the duration, the tick runs at once on
                    // this thread instead of posting message 1 to the handler.
                    if (this.durationMillis <= this.elapsedMillis) {
                        onTick(this.elapsedMillis);
                    } else {
                        this.startTimeMillis = SystemClock.elapsedRealtime();
                        Handler handler = this.handler;
                        handler.sendMessage(handler.obtainMessage(1));
                    }
                }
                return this;
            }
        }
        return this;
    }
}
