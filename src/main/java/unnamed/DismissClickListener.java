/*
 * Click handler that dismisses the widget guide dialog it was built with, whichever view was
 * clicked.
 */
package unnamed;

import android.view.View;

import com.xm.ark.support.functions.widget.WidgetGuideDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final WidgetGuideDialog dialog;

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }

    public DismissClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }
}
