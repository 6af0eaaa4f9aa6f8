/*
 * Builds its view tree in code, with no layout resource: a vertical LinearLayout holding the
 * message, the cancel button and the confirm button. Cancel reaches the caller only through
 * clickCallback, which holds the callback's onCancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 权限说明弹窗：一段说明，"取消"与"确定"两个按钮，点击结果交给 {@link Callback}。
 * 取消按钮走 DialogDismissClickListener（关闭后回调 clickCallback）。
 */
public class DialogCallbacks extends Dialog {

    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    public interface ClickCallback {
        void onClick();
    }

    /**
     * Public and mutable, so replacing it after construction changes what a cancel click reports.
     */
    public ClickCallback clickCallback;

    public DialogCallbacks(Context context, CharSequence message, Callback callback) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        root.addView(messageView);
        Button cancel = new Button(context);
        cancel.setText("取消");
        // Bound to this callback's onCancel during construction, so it is in place before the
        // dialog can be shown.
        clickCallback = callback::onCancel;
        cancel.setOnClickListener(new DialogDismissClickListener(this));
        root.addView(cancel);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener((View v) -> {
            // Dismissing first means the dialog is gone before onConfirm runs, for example before
            // PermissionX shows its request.
            dismiss();
            callback.onConfirm();
        });
        root.addView(confirm);
        setContentView(root);
    }
}
