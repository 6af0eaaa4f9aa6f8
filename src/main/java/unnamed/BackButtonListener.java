/*
 * Click listener that routes the click to CommonWebViewActivity.onBackPressed, so whatever back
 * handling the activity overrides also runs for the on-screen button.
 */
package unnamed;

import android.view.View;

import com.xm.ark.adcore.web.CommonWebViewActivity;

/** The action bar's back button acts as the back key. */
public class BackButtonListener implements View.OnClickListener {
    public final CommonWebViewActivity activity;

    public BackButtonListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
