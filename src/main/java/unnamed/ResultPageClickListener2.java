/*
 * Click handler on the result page that clicks the activity's close view and then tells its result
 * helper the page is closing.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

public final class ResultPageClickListener2
        implements View.OnClickListener {
    public final NewResultPageActivity activity;

    public ResultPageClickListener2(NewResultPageActivity newResultPageActivity) {
        this.activity = newResultPageActivity;
    }

    @Override
    public final void onClick(View view) {
        NewResultPageActivity activity = this.activity;
        // The close view's own click handling runs first, and the helper is notified after it.
        activity.closeView.performClick();
        activity.resultHelper.onClose();
    }
}
