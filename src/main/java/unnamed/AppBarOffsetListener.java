/*
 * Converts AppBarLayout offset changes into two flags on the target, which must be a
 * ScrollBoundaryState because it is cast: expanded when the offset is zero or above, collapsed
 * when fully scrolled away.
 */
package unnamed;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ScrollBoundaryListener target;

    public AppBarOffsetListener(ScrollBoundaryListener listener) {
        this.target = listener;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        ScrollBoundaryListener listener = this.target;
        boolean z = true;
        boolean z2 = i >= 0;
        // Example: with a total range of 300, an offset of -300 sums to 0, so collapsed stays
        // true; -299 gives 1 and clears it.
        if (i + appBarLayout.getTotalScrollRange() > 0) {
            z = false;
        }
        ScrollBoundaryState state = (ScrollBoundaryState) listener;
        state.appBarExpanded = z2;
        state.appBarCollapsed = z;
    }
}
