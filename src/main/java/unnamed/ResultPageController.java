/*
 * A lazily created single instance that holds the result view. dismiss hides the view, and release
 * clears both the view and the instance.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/** The result shown over a page (the CPU cooler's result animation): dismissed and let go on a tap. */
public class ResultPageController {
    private static ResultPageController instance;

    public View resultView;

    public static synchronized ResultPageController getInstance(Context context) {
        if (instance == null) {
            instance = new ResultPageController();
        }
        return instance;
    }

    public void dismiss() {
        if (resultView != null) {
            resultView.setVisibility(View.GONE);
        }
    }

    public void release() {
        resultView = null;
        synchronized (ResultPageController.class) {
            // After release, the next getInstance builds a fresh controller with no view.
            instance = null;
        }
    }
}
