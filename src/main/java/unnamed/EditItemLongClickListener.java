/*
 * Long-press handler that copies the text shown in the view's contentView to the clipboard as
 * plain text with no label.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.xm.ark.debugtools.view.EditItemView;

/**
 * 长按编辑条目的内容：复制到剪贴板
 */
public final class EditItemLongClickListener implements View.OnLongClickListener {
    public final EditItemView view;

    public EditItemLongClickListener(EditItemView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) view.context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, view.contentView.getText()));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
