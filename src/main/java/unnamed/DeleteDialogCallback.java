package unnamed;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.weixin.CleanDetailActivity;
import com.lorvaria.cleaner.module.home.weixin.fragment.ImageFileFragment;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

/**
 * Listener for the delete dialog. It resets the selection UI of the tab that is showing, whichever
 * delete mode was picked.
 */
public final class DeleteDialogCallback implements WeChatDeleteDialog.OnDeleteListener {
    public final CleanDetailActivity activity;
    
    public DeleteDialogCallback(CleanDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDelete(boolean deleteOriginFile) {
        // The button is disabled first so a second delete cannot start. It stays disabled if the
        // tab below does nothing.
        activity.deleteButton.setEnabled(false);
        // Tab 0 is images, 1 videos and 2 files. Any other value leaves only the disable above.
        switch (activity.currentTab) {
            case 0:
                if (activity.imageFragment != null) {
                    // The selected size is read before clearSelection() runs, so keep these two
                    // calls in this order.
                    activity.updateSelectedCount(0, activity.imageFragment.getSelectedItems().size());
                    activity.imageFragment.clearSelection();
                    activity.selectAllBox.setChecked(false);
                    activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    activity.deleteButton.setText("删除");
                }
                break;
            case 1:
                if (activity.videoFragment != null) {
                    activity.updateSelectedCount(1, activity.videoFragment.getSelectedItems().size());
                    activity.videoFragment.clearSelection();
                    activity.selectAllBox.setChecked(false);
                    activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    activity.deleteButton.setText("删除");
                }
                break;
            case 2:
                if (activity.fileFragment != null) {
                    activity.updateSelectedCount(2, activity.fileFragment.getSelectedItems().size());
                    activity.fileFragment.clearSelection();
                    activity.selectAllBox.setChecked(false);
                    activity.deleteButton.setBackgroundResource(R.drawable.wechat_bg_delete_btn);
                    activity.deleteButton.setText("删除");
                }
                break;
        }
    }
}
