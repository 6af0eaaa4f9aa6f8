/*
 * Links the delete dialog to the image list: confirming calls the adapter's deleteSelected, so the
 * files that go are whatever the adapter has selected at that moment.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.weixin.adapter.ImageFileAdapter;
import com.lorvaria.cleaner.view.dialog.WeChatDeleteDialog;

/** Confirmation of the delete dialog that a long press on a WeChat file opened: the chosen files go. */
public final class WeChatDeleteCallback implements WeChatDeleteDialog.OnDeleteListener {
    public final ImageFileAdapter adapter;
    public final long size;

    public WeChatDeleteCallback(ImageFileAdapter adapter, long size) {
        this.adapter = adapter;
        this.size = size;
    }

    @Override
    public void onDelete(boolean deleteOriginFile) {
        adapter.deleteSelected();
    }
}
