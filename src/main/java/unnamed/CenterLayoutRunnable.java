package unnamed;

import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvaria.cleaner.module.home.boost.view.BoostResultTextAnimView2;

/**
 * Places both text views of a BoostResultTextAnimView2 at the same left margin, which centres the
 * first view horizontally on the screen.
 */
public class CenterLayoutRunnable implements Runnable {
    public final BoostResultTextAnimView2 view;

    public CenterLayoutRunnable(BoostResultTextAnimView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Integer division: a 1080 px screen and a 300 px view give 540 − 150 = 390. Before layout
        // getWidth() is 0, so the margin becomes half the screen width.
        int leftMargin = (ScreenUtils.getScreenWidth() / 2) - (view.firstTextView.getWidth() / 2);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.firstTextView.getLayoutParams();
        params.leftMargin = leftMargin;
        view.firstTextView.setLayoutParams(params);
        view.firstTextView.requestLayout();

        // The second view reuses the first view's margin, so it is centred only when both views
        // have the same width.
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) view.secondTextView.getLayoutParams();
        params2.leftMargin = leftMargin;
        view.secondTextView.setLayoutParams(params2);
        view.secondTextView.requestLayout();
    }
}
