/*
 * Base for duplicate-list entries, holding a type code, a checked flag and an optional view
 * holder; the default key is null, isChecked returns false and selection changes do nothing.
 */
package unnamed;

import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewHolder;

public abstract class BaseDuplicateItem {
    public DuplicateViewHolder viewHolder = null;
    public boolean checked = false;
    public int type = 0;

    public BaseDuplicateItem(int type) {
        this.type = type;
    }

    public String getKey() {
        return null;
    }

    public boolean isChecked() {
        return false;
    }

    public void onSelectionChanged(boolean selected, boolean enableStatistic) {
    }
}
