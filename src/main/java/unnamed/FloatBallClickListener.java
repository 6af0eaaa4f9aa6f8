/*
 * On click, runs the Runnable that the ball view holds in clickRunnable at that moment. Later
 * changes to the field take effect, and null does nothing.
 */
package unnamed;

import android.view.View;

import com.lorvaria.base.debug.floatwindow.TestLogFloatBallView;

public final class FloatBallClickListener implements View.OnClickListener {
    public final TestLogFloatBallView ballView;

    public FloatBallClickListener(TestLogFloatBallView ballView) {
        this.ballView = ballView;
    }

    @Override
    public final void onClick(View view) {
        Runnable runnable = ballView.clickRunnable;
        if (runnable != null) {
            runnable.run();
        }
    }
}
