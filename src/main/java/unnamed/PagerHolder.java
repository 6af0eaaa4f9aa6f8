/*
 * Plain holder linking a PagerAdapter with its up and down arrow views.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/** A pager with the arrows above and below it that ArrowVisibilityPageListener shows or hides by page. */
public class PagerHolder {
    public View upArrow;
    public View downArrow;
    public PagerAdapter adapter;
}
