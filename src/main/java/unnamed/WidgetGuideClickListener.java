/*
 * Click handler for the widget guide dialog: it records a stats event, asks AppWidgetUtils to add
 * the widget shortcut using the clicked view's context, then dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.xm.ark.support.functions.widget.AppWidgetUtils;
import com.xm.ark.support.functions.widget.WidgetGuideDialog;

public final class WidgetGuideClickListener implements View.OnClickListener {
    public final WidgetGuideDialog dialog;

    public WidgetGuideClickListener(WidgetGuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        WidgetGuideDialog dialog = this.dialog;

        UroiStatsManager.getInstance(dialog.getContext()).trackPair(StringDecoder.decode(""),
                StringDecoder.decode(""));

        AppWidgetUtils.addAppWidgetShortCuts(view.getContext());
        dialog.dismiss();
    }
}
