/*
 * Handles the delete dialog's confirm callback for the clean detail activity. It disables the
 * delete button, then looks at the page index in currentPage and works on that page's fragment. It
 * records how many files that fragment has selected, clears the selection, unchecks select-all and
 * restores the button's background and label. All the state it reads and changes lives on the
 * activity passed in at construction.
 */
package unnamed;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.home.weixin.fragment.ImageFileFragment;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

public final class DeleteDialogCallback implements WeChatDeleteDialog.OnDeleteListener {
    public final CleanDetailActivity activity;
    
    public DeleteDialogCallback(CleanDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDelete(boolean deleteOriginFile) {
        // The button is disabled before the switch, so it is switched off for every page value,
        // including ones no case handles.
        activity.deleteButton.setEnabled(false);
        // Tab 0 is the last seven days, 1 half a year and 2 older. Any other value leaves only the disable above.
        switch (activity.currentPage) {
            case 0:
                // When this fragment is null the reset is skipped, so the button stays disabled
                // with its old background and label.
                if (activity.recentFragment != null) {
                    // The count is read before clearSelection, because clearing first would report
                    // zero. For example, three selected files pass 3 for page 0.
                    activity.updateSelectedCount(0, activity.recentFragment.getSelectedFiles().size());
                    activity.recentFragment.clearSelection();
                    activity.selectAllCheckBox.setChecked(false);
                    activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    activity.deleteButton.setText("删除");
                }
                break;
            case 1:
                if (activity.halfYearFragment != null) {
                    activity.updateSelectedCount(1, activity.halfYearFragment.getSelectedFiles().size());
                    activity.halfYearFragment.clearSelection();
                    activity.selectAllCheckBox.setChecked(false);
                    activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    activity.deleteButton.setText("删除");
                }
                break;
            case 2:
                if (activity.olderFragment != null) {
                    activity.updateSelectedCount(2, activity.olderFragment.getSelectedFiles().size());
                    activity.olderFragment.clearSelection();
                    activity.selectAllCheckBox.setChecked(false);
                    activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    activity.deleteButton.setText("删除");
                }
                break;
        }
    }
}
