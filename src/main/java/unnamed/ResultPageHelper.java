/*
 * Hides the result page's floating view when close is called. The view stays in the layout, set to
 * GONE.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

/** The result page's floating entry: closing it takes it off the page. */
public class ResultPageHelper {
    private final NewResultPageActivity activity;

    public ResultPageHelper(NewResultPageActivity activity) {
        this.activity = activity;
    }

    public void onClose() {
        activity.floatingView.setVisibility(View.GONE);
    }
}
