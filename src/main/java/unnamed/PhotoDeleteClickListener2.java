/*
 * Click handler that shows a confirmation dialog before photos are deleted. It builds the dialog
 * once and, on every click, wires the dialog's cancel and confirm actions to the photo activity.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

/**
 * 删除点击事件的弹窗
 */
public final class PhotoDeleteClickListener2 implements View.OnClickListener {
    public final PhotoActivity activity;

    public PhotoDeleteClickListener2(PhotoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        PhotoActivity activity = this.activity;

        // The dialog is created only on the first click and is reused afterwards through
        // activity.confirmDialog.
        if (null == activity.confirmDialog) {
            activity.confirmDialog = new ConfirmDialog(activity,
                    activity.getString(R.string.duplicate_confirm_warning),
                    activity.getString(R.string.duplicate_confirm_warning3),
                    activity.getString(R.string.app_manage_cancel),
                    activity.getString(R.string.app_manage_delete));
        }
        ConfirmDialog cancelDialog = activity.confirmDialog;
        ActivityCancelClickListener cancelListener = new ActivityCancelClickListener(activity);
        // Each click replaces both listeners with fresh instances. Each listener is stored on the
        // dialog even when its button is null, and is set on the button only when the button
        // exists.
        cancelDialog.cancelListener = cancelListener;
        TextView cancelButton = cancelDialog.cancelButton;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(cancelListener);
        }
        ConfirmDialog confirmDialog = activity.confirmDialog;
        PhotoDeleteClickListener confirmListener = new PhotoDeleteClickListener(activity);
        confirmDialog.confirmListener = confirmListener;
        TextView confirmButton = confirmDialog.confirmButton;
        if (confirmButton != null) {
            confirmButton.setOnClickListener(confirmListener);
        }
        activity.confirmDialog.show();
    }
}
