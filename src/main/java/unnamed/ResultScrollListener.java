/*
 * Hides the result page's floating view on every scroll change while the common setting config is
 * enabled; nothing here shows it again.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.utils.CommonSettingConfig;

public final class ResultScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final NewResultPageActivity activity;

    public ResultScrollListener(NewResultPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        NewResultPageActivity activity = this.activity;
        if (CommonSettingConfig.getInstance().isEnabled()) {
            // 4 is View.INVISIBLE, so the view keeps its layout space while hidden.
            activity.floatingView.setVisibility(4);
        }
    }
}
