/*
 * Click handler that finishes the FeedTestDialogActivity it was built with, whichever view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.xm.ark.debug.FeedTestDialogActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    public final FeedTestDialogActivity activity;

    public FinishOnClickListener(FeedTestDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
