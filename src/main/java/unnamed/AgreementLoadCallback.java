/*
 * Runs once the agreement config is loaded and branches on PrivacyManager's agreed flag. If the
 * user has not agreed yet, it shows the privacy dialog with the same listener; otherwise it
 * records the agreement and finishes the listener at once.
 */
package unnamed;

import android.app.Activity;

/**
 * The agreement config has loaded: go on with the agreement (show it, or take it as agreed).
 */
public final class AgreementLoadCallback implements Runnable {
    public final AgreementManager manager;
    public final Activity activity;
    public final ProgressListener listener;

    public AgreementLoadCallback(AgreementManager manager, Activity activity, ProgressListener listener) {
        this.manager = manager;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (manager.config.isAgreementRequired()) {
            manager.showAgreement(activity, listener);
        } else {
            // The in-memory flag and the stored preference are both set before onFinish, so the
            // listener already sees the agreement recorded.
            manager.agreed = true;
            manager.prefs.putBoolean(StringDecoder.decode(""), true);
            listener.onFinish();
        }
    }
}
