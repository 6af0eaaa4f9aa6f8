/*
 * Click listener that dismisses the held DialogCallbacks and then notifies its ClickCallback, if
 * one is set.
 */
package unnamed;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final DialogCallbacks dialog;

    public DialogDismissClickListener(DialogCallbacks dialogCallbacks) {
        dialog = dialogCallbacks;
    }

    @Override
    public final void onClick(View view) {
        DialogCallbacks dialogCallbacks = dialog;
        // Dismissal runs before the callback, so the callback is reached only after dismiss
        // returns; a null clickCallback just skips notification.
        dialogCallbacks.dismiss();
        DialogCallbacks.ClickCallback listener = dialogCallbacks.clickCallback;
        if (listener != null) {
            listener.onClick();
        }
    }
}
