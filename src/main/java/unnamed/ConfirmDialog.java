/*
 * Inflates dialog_confirm and fills in the title, message and both button texts during
 * construction. The constructor attaches no click listeners, and the two listener fields start
 * null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** 标题、说明、取消和确认两个按钮的确认框。 */
public class ConfirmDialog extends Dialog {
    public View.OnClickListener cancelListener;
    public View.OnClickListener confirmListener;
    public TextView cancelView;
    public TextView confirmView;
    public TextView cancelButton;
    public TextView confirmButton;

    public ConfirmDialog(Context context, String title, String message, String cancelText, String confirmText) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        // cancelView and cancelButton are two fields that point at the same TextView, so a change
        // through either one shows on the cancel button.
        cancelView = cancelButton = findViewById(R.id.tv_confirm_cancel);
        // confirmView and confirmButton likewise point at the one confirm TextView.
        confirmView = confirmButton = findViewById(R.id.tv_confirm_ok);
        cancelButton.setText(cancelText);
        confirmButton.setText(confirmText);
    }
}
