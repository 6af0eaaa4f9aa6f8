/*
 * Shows or hides a pager holder's up and down arrows each time a page is selected: the up arrow is
 * hidden on the first page and the down arrow on the last.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ArrowVisibilityPageListener implements ViewPager.OnPageChangeListener {

    public final PagerHolder holder;

    public ArrowVisibilityPageListener(PagerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // Both arrows must exist, or neither changes.
        if (holder.upArrow == null || holder.downArrow == null) return;
        //判断是否已经是最上一页，如果是则不显示上箭头，否则显示上箭头
        int first = (position == 0) ? View.GONE : View.VISIBLE;
        //判断是否最后一页了，如果是则不显示下箭头，否则显示下箭头
        int last = (position == holder.adapter.getCount() - 1) ? View.GONE : View.VISIBLE;
        // With four pages, position 0 hides up and shows down, and position 3 does the reverse;
        // with a single page both are hidden.
        holder.upArrow.setVisibility(first);
        holder.downArrow.setVisibility(last);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
