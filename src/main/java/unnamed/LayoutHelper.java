package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tonicartos.superslim.LayoutManager;

public abstract class LayoutHelper {
    public LayoutManager mLayoutManager;

    public LayoutHelper(LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public abstract int computeOffsetStart(int sectionStart, View childView,
            ItemLayoutInfo info, ViewCache viewCache);

    public abstract int computeOffsetEnd(int sectionStart, View childView,
            ItemLayoutInfo info, ViewCache viewCache);

    public abstract int getSectionHeight(int index, ItemLayoutInfo info, ViewCache viewCache);

    public abstract int fillStart(
            int lastEdge, int startAdapterIndex, int sectionIndex,
            ItemLayoutInfo layoutInfo,
            ViewCache viewCache);

    public abstract int fillEnd(
            int startEdge, int sectionFirstAdapterIndex, int sectionIndex,
            ItemLayoutInfo layoutInfo,
            ViewCache viewCache);

    /**
     * Create LayoutParams for this helper.
     *
     * @param context the context to pass to the layout params
     * @param attrs   the attrs to pass to the layout params.
     * @return a valid layout params.
     */
    public LayoutManager.LayoutParams createLayoutParams(Context context,
            AttributeSet attrs) {
        return new LayoutManager.LayoutParams(context, attrs);
    }

    /**
     * Returns the given layout params unchanged.
     *
     * @param lp the layoutparams to check for
     * @return the same layoutparams.
     */
    public LayoutManager.LayoutParams fixLayoutParams(
            LayoutManager.LayoutParams lp) {
        return lp;
    }

    public LayoutHelper setDelegate(ItemLayoutInfo instance) {
        return this;
    }


    /**
     * Find a view of the given section among the attached children. If
     * {@code firstChild} is false the first child of the section is returned;
     * otherwise headers are skipped and the first non-header child is
     * returned, or the last header seen when there is none.
     *
     * @param sectionIndex the section to search for
     * @param firstChild   whether to skip header views.
     * @return the found view, or null.
     */
    public View findSectionChild(int sectionIndex, boolean firstChild) {
        View child = null;
        for (int i = 0, n = mLayoutManager.getChildCount(); i < n; i++) {
            View view = mLayoutManager.getChildAt(i);
            LayoutManager.LayoutParams lp = (LayoutManager.LayoutParams) view
                    .getLayoutParams();

            // Stop at the first child of another section.
            if (sectionIndex != lp.getTestedFirstPosition()) {
                break;
            }

            if (!lp.isHeader || !firstChild) {
                return view;
            }
            child = view;
        }
        return child;
    }

    /**
     * Find the offset of the bottom of a section, walking from child
     * {@code startAdapterPosition} down to the first child, while the
     * section index matches, and taking the first non-header child.
     *
     * @param sectionIndex                 the section to find offset for
     * @param startAdapterPosition         the child index to start at
     * @param startOffsetFromStartPosition the offset returned when no such child is found
     * @return the pixel offset of the bottom of the section.
     */
    public int findSectionBottom(int sectionIndex, int startAdapterPosition,
            int startOffsetFromStartPosition) {
        int offset = startOffsetFromStartPosition;
        View child = null;

        // Search down the children looking for the matching section
        // end.
        for (int i = startAdapterPosition; i >= 0; i--) {
            child = mLayoutManager.getChildAt(i);
            LayoutManager.LayoutParams lp = (LayoutManager.LayoutParams) child
                    .getLayoutParams();

            if (lp.getTestedFirstPosition() == sectionIndex) {
                if (!lp.isHeader) {
                    offset = mLayoutManager.getDecoratedBottom(child);
                    break;
                }
            } else {
                break;
            }
        }
        return offset;
    }

    /**
     * Remove the view from the scrap and add it to the layout manager, at the
     * start or the end depending on the direction. Returns the index the view
     * was added at.
     */
    public int insertView(ViewCache.ViewInfo viewInfo,
            int childIndex, LayoutManager.Direction direction, ViewCache viewCache) {
        final int layoutIndex = direction == LayoutManager.Direction.START ? 0
                : mLayoutManager.getChildCount();

        viewCache.scrapViews.remove(childIndex);
        mLayoutManager
                .addView(viewInfo.view, layoutIndex);
        return layoutIndex;
    }
}
