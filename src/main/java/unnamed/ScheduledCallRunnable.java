/*
 * Holds one price result, made up of an index, a value and a time, and when run delivers it
 * unchanged to the captured AdPriceCallback through onPriceResult.
 */
package unnamed;

import java.util.List;

public final class ScheduledCallRunnable implements Runnable {
    public final AdPriceCallback target;
    public final int index;
    public final double value;
    public final long time;

    public ScheduledCallRunnable(AdPriceCallback target, int index, double value, long time) {
        this.target = target;
        this.index = index;
        this.value = value;
        this.time = time;
    }

    @Override
    public final void run() {
        List<AdPriceCallback> callbacks = AdCacheManager.pendingAdListeners;
        target.onPriceResult(index, value, time);
    }
}
