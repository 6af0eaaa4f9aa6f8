/*
 * Listener for a copyable debug item. On every update it writes the item setting's default value
 * into the view's content text.
 */
package unnamed;

import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac$DebugModelItemCopy;
import com.xm.ark.debugtools.view.CopyItemView;

/**
 * 复制条目的值变化后刷新展示
 */
public final class CopyUpdateListener implements DebugModelItemCopyFac$DebugModelItemCopy.UpdateListener {
    public final transient CopyItemView view;
    public final DebugModelItemCopyFac$DebugModelItemCopy item;

    public CopyUpdateListener(CopyItemView view, DebugModelItemCopyFac$DebugModelItemCopy item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void update() {
        // The shown text is whatever defaultValue returns at the moment update runs, so repeated
        // updates can show different text.
        view.contentView.setText(item.getIDebugModelItemSetting().defaultValue());
    }
}
