/*
 * One shared instance, reached through Holder.instance, whose volatile status and ready fields let
 * other threads see each update.
 */
package unnamed;

/**
 * State of the auto-strategy request: status 1 when the strategies came, 2 when the request failed; ready
 * once an answer (or failure) arrived.
 */
public class AutoStrategyNetController {

    public static int requestType = 1;

    public final AutoStrategyFunController funController = new AutoStrategyFunController(AdSdkManager.getApplication2());
    public volatile int status;
    public volatile boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Holder's class loads on first use, so the instance and its funController are built only
     * then.
     */
    public static final class Holder {
        public static final AutoStrategyNetController instance = new AutoStrategyNetController();
    }
}
