/*
 * A confirm dialog that shows a title and a message with only an OK button.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

/** 结果提示框：标题、说明和一个确认按钮。 */
public class ResultDialog extends Dialog {
    public View.OnClickListener confirmListener;
    public TextView confirmButton;

    public ResultDialog(Context context, String title, String message) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.tv_confirm_title)).setText(title);
        ((TextView) findViewById(R.id.tv_confirm_message)).setText(message);
        // The confirm layout includes a cancel button; hiding it leaves a single action.
        findViewById(R.id.tv_confirm_cancel).setVisibility(View.GONE);
        // The OK button is kept in a public field, where other code can reach it.
        confirmButton = findViewById(R.id.tv_confirm_ok);
        confirmButton.setText(android.R.string.ok);
    }
}
