/*
 * Handles a click on the size sort option of the uninstall fragment. It highlights the size label,
 * resets the name and date labels to the normal color, switches to the size comparator, re-sorts
 * and refreshes, and then records "占用大小" as the sort type name.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import com.lorvaria.cleaner.module.home.appmanager.UninstallFragment;

public final class UninstallFragmentClickListener implements View.OnClickListener {
    public final /* synthetic */ UninstallFragment fragment;

    public UninstallFragmentClickListener(UninstallFragment side) {
        this.fragment = side;
    }

    @Override
    public final void onClick(View click) {
        UninstallFragment side = this.fragment;
        side.sizeSortText.setTextColor(Color.parseColor("#64caff"));
        side.nameSortText.setTextColor(side.normalTextColor);
        side.dateSortText.setTextColor(side.normalTextColor);
        // The comparator must be switched before sortAndRefresh, or the list would be sorted by
        // the old order.
        side.currentComparator = side.sizeComparator;
        side.sortAndRefresh();
        // Set after sortAndRefresh, so that call still sees the previous sort type name.
        side.sortTypeName = "占用大小";
    }
}
