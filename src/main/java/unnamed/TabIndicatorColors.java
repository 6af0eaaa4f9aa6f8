/*
 * A fixed colorizer for a SlidingTabLayout: every tab position gets the same indicator and divider
 * color given at construction.
 */
package unnamed;

import com.lorvaria.base.view.SlidingTabLayout;

public class TabIndicatorColors implements SlidingTabLayout.TabColorizer {
    public final int indicatorColor;
    public final int dividerColor;

    public TabIndicatorColors(AppManageTabHolder owner, int indicatorColor, int dividerColor) {
        this.indicatorColor = indicatorColor;
        this.dividerColor = dividerColor;
    }

    @Override
    public int getIndicatorColor(int position) {
        return indicatorColor;
    }

    @Override
    public int getDividerColor(int position) {
        return dividerColor;
    }
}
