package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The price callbacks waiting for an ad position's price (ScheduledCallRunnable). */
public final class PriceCallbackRegistry {
    public static final List<AdPriceCallback> callbacks = new CopyOnWriteArrayList<>();

    private PriceCallbackRegistry() {
    }
}
