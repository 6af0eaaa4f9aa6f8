/*
 * Groups the views and dialogs of a dialog screen in public fields so other code can fill and
 * reach them; the two dismiss methods close a dialog only if it is showing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.base.view.CommonCleanButton;

public class DialogViewHolder {

    public View rootView;

    public View headerView;
    public CommonCleanButton cleanButton;

    public RecyclerView recyclerView;
    public LinearLayout containerLayout;
    public TextView titleView;
    public TextView subtitleView;

    public View footerView;
    public TextView messageView;
    public View emptyView;
    public AppInfoDialog dialog;
    public UninstallConfirmDialog secondaryDialog;
    public UninstallFinishDialog adapter;

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // The reference is cleared only after a dismiss; a dialog that exists but is not
            // showing keeps its reference.
            dialog = null;
        }
    }

    public void dismissSecondaryDialog() {
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
            secondaryDialog = null;
        }
    }
}
