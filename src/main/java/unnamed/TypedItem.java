/*
 * List entry that only carries the view type a multi-type adapter uses to choose its layout.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TypedItem implements MultiItemEntity {
    public int itemType;

    public TypedItem(int i) {
        this.itemType = i;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
