/*
 * Sticky-scroll listener that holds the result layout and integer position it was created with;
 * both are fixed after construction.
 */
package unnamed;

import com.lorvaria.cleaner.view.BaseADResultLayout;
import com.lorvaria.cleaner.view.StickyLayout;

public final class ResultLayoutStickyListener implements StickyLayout.OnStickyListener {
    public final BaseADResultLayout layout;
    public final int position;

    public ResultLayoutStickyListener(BaseADResultLayout baseADResultLayout, int i) {
        this.layout = baseADResultLayout;
        this.position = i;
    }
}
