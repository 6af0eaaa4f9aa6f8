/*
 * Consumer2 for a failed reward request; it ignores the error itself and only runs the view's
 * retryArmer.
 */
package unnamed;

import com.xm.ark.adcore.ad.view.WebTaskView;

/** The reward request failed: the next progress step asks again once the network is back. */
public class AwardErrorCallback implements Consumer2<Throwable> {
    public final WebTaskView view;

    public AwardErrorCallback(WebTaskView view) {
        this.view = view;
    }

    @Override
    public void accept(Throwable error) {
        view.retryArmer.run();
    }
}
