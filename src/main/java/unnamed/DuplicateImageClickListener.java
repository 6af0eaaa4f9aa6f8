/*
 * Click handler for a photo cell's checkbox. It pushes the checkbox's current state into the
 * cell's item with the statistic flag on, and ignores a cell that has no item.
 */
package unnamed;

import android.view.View;

import com.lorvaria.cleaner.module.home.duplicate.DuplicateViewHolderImage;

/** 照片格的勾选框：改变这张照片的选中状态。 */
public final class DuplicateImageClickListener implements View.OnClickListener {
    public final DuplicateViewHolderImage holder;

    public DuplicateImageClickListener(DuplicateViewHolderImage holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (holder.item != null) {
            holder.item.onSelectionChanged(holder.checkBox.isChecked(), true);
        }
    }
}
