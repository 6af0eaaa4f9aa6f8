/*
 * Dialog that inflates dialog_edit_item, shows the given title and keeps the input field in
 * inputView. The cancel and confirm views get click listeners built from EditItemDialog$1 and
 * EditItemDialog$2, each handed this dialog. callback is a public field that nothing here sets.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.EditItemDialog$1;
import com.xm.ark.debugtools.dialog.EditItemDialog$2;

/**
 * 编辑条目的输入弹窗
 */
public class EditItemDialog extends Dialog {
    public interface Callback {
    }

    public Callback callback;
    public EditText inputView;

    public EditItemDialog(Context context, String title) {
        super(context);
        setContentView(R.layout.dialog_edit_item);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        inputView = findViewById(R.id.et_input);
        findViewById(R.id.tv_cancel).setOnClickListener(new EditItemDialog$1(this));
        findViewById(R.id.tv_confirm).setOnClickListener(new EditItemDialog$2(this));
    }
}
