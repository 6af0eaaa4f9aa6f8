/*
 * Handles the result page's back click. It records a page_click event first, then calls the
 * activity's goBack. For page type 1 it also writes a QuickenReminder log entry.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import java.util.Objects;

public final class ResultBackClickListener implements View.OnClickListener {

    public final NewResultPageActivity activity;

    public ResultBackClickListener(final NewResultPageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final NewResultPageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        EventTracker2.trackEvent("page_click", "page_name", "结果页", "ck_module", "返回");
        activity.goBack();
        // pageType is read after goBack, so the check sees whatever value goBack leaves.
        if (1 == activity.pageType) {
            QuickenReminder.getInstance().log("加速结果页_返回");
        }
    }
}
