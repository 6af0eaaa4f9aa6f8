/*
 * Tears down a video ad transition on the controller: it closes the watch-ad dialog, notifies the
 * dismiss listener, then refreshes the ad worker on the UI.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.support.functions.video_ad_transition.VideoAdTransitionController;

public final class TransitionCleanupTask implements Runnable {
    public final VideoAdTransitionController controller;

    public TransitionCleanupTask(VideoAdTransitionController controller) {
        this.controller = controller;
    }

    @Override public final void run() {
        VideoAdTransitionController controller = this.controller;
        BaseDialog dialog = controller.watchAdDialog;
        if (dialog != null) {
            dialog.dismiss();
            // Fields are cleared after use, so running the task again does not dismiss or notify
            // twice.
            controller.watchAdDialog = null;
        }
        VideoAdTransitionController.TransitionDismissListener listener = controller.dismissListener;
        if (listener != null) {
            listener.dismiss();
            controller.dismissListener = null;
        }
        AdWorker adWorker = controller.adWorker;
        if (adWorker != null) {
            adWorker.refreshOnUi();
        }
    }
}
