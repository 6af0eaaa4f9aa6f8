/*
 * A click closes the dialog only when its cancelOnTouchOutside flag is set, and the flag is read
 * at click time. Otherwise the click is consumed with no effect.
 */
package unnamed;

import android.view.View;

import com.xm.ark.support.functions.widget.BaseDialog;

/**
 * 点击弹窗外部区域时关闭
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.cancelOnTouchOutside) {
            dialog.dismiss();
        }
    }
}
