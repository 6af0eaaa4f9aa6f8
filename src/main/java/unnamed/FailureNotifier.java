/*
 * Packs a listener and a message so that onFail can be called later, on whatever thread runs this
 * Runnable.
 */
package unnamed;

public class FailureNotifier implements Runnable {
    public final HudongAdListener listener;
    public final String message;

    public FailureNotifier(AdSdkManager2 manager, HudongAdListener listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        listener.onFail(message);
    }

}
