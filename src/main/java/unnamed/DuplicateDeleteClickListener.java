/*
 * Handles the duplicate-photo delete button by showing a confirmation dialog when photos are
 * selected. The cancel and confirm buttons route back to the activity through
 * DuplicateCancelListener and DialogDeleteClickListener.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

public final class DuplicateDeleteClickListener implements View.OnClickListener {
    public final DuplicatePhotoActivity activity;

    public DuplicateDeleteClickListener(DuplicatePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DuplicatePhotoActivity _this = this.activity;
        // An empty selection makes the click do nothing, not even clear pending state.
        if (_this.selectedList.size() != 0) {
            _this.clearPendingState();
            // The dialog is built once from four string resources and reused on later clicks.
            if (_this.confirmDialog == null) {
                _this.confirmDialog = new ConfirmDialog(_this, _this.getString(R.string.duplicate_confirm_warning), _this.getString(R.string.duplicate_confirm_warning2), _this.getString(R.string.app_manage_cancel), _this.getString(R.string.app_manage_delete));
            }
            ConfirmDialog confirmDialog = _this.confirmDialog;
            // Both listeners are replaced on every click and wired to the button views only when
            // those views exist; otherwise they just stay stored on the dialog.
            confirmDialog.cancelListener = new DuplicateCancelListener(_this);
            TextView textView = confirmDialog.cancelView;
            if (textView != null) {
                textView.setOnClickListener(confirmDialog.cancelListener);
            }
            ConfirmDialog confirmDialog2 = _this.confirmDialog;
            confirmDialog2.confirmListener = new DialogDeleteClickListener(_this);
            TextView textView2 = confirmDialog2.confirmView;
            if (textView2 != null) {
                textView2.setOnClickListener(confirmDialog2.confirmListener);
            }
            _this.confirmDialog.show();
        }
    }
}
