/*
 * Captures one item's horizontal placement for a SuperSLiM LayoutManager from the view's
 * LayoutParams, the manager's start/end padding and, when the oo0o000O flag is set, the view's
 * decorated measured size. All of it is computed once in the constructor into final fields; only
 * layoutParams stays reassignable. When the flag is clear, sizes and contentHeight are zero and
 * the margins come straight from oO0oO0 and oo0OOo. isSameSection compares another item's params
 * with the stored section id and tag.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.tonicartos.superslim.LayoutManager;

/**
 * Header size, content height and start/end edges computed from a view's layout params.
 */
public class ItemLayoutInfo {
    final public int endEdge;

    final public int startEdge;

    final public boolean isHeader;

    public LayoutManager.LayoutParams layoutParams;

    final public int itemType;

    final public int measuredWidth;

    final public int marginStart;

    final public int contentHeight;

    final public int marginEnd;

    final public int measuredHeight;

    final public String tag;

    final public int sectionId;

    public ItemLayoutInfo(LayoutManager lm, View view) {
        int paddingStart = lm.getPaddingStart();
        int paddingEnd = lm.getPaddingEnd();
        int mStart = 0;
        int mEnd = 0;

        // The cast throws ClassCastException if the view carries a different LayoutParams type.
        layoutParams = (LayoutManager.LayoutParams) view.getLayoutParams();
        final int mMeasuredWidth;
        final int mMeasuredHeight;
        if (layoutParams.oo0o000O) {
            int mContentHeight;
            mMeasuredWidth = lm.getDecoratedMeasuredWidth(view);
            mMeasuredHeight = lm.getDecoratedMeasuredHeight(view);
            mContentHeight = mMeasuredHeight;

            // Content height drops to 0 when oOOoOo00() holds and oo000ooo() does not; otherwise
            // it equals the decorated height.
            if (layoutParams.oOOoOo00() && !layoutParams.oo000ooo()) {
                mContentHeight = 0;
            }
            contentHeight = mContentHeight;
            // With O0OO00 set, the start margin is the measured width or 0, depending on the two
            // checks; without it, oO0oO0 is used as is.
            if (layoutParams.O0OO00) {
                if (layoutParams.oo0o0O() && !layoutParams.oo000ooo()) {
                    mStart = mMeasuredWidth;
                }
            } else {
                mStart = layoutParams.oO0oO0;
            }
            if (layoutParams.ooOOooOo) {
                if (layoutParams.o0o0OOOO() && !layoutParams.oo000ooo()) {
                    mEnd = mMeasuredWidth;
                }
            } else {
                mEnd = layoutParams.oo0OOo;
            }
        } else {
            mMeasuredWidth = 0;
            mMeasuredHeight = 0;
            mStart = layoutParams.oO0oO0;
            mEnd = layoutParams.oo0OOo;
            contentHeight = 0;
        }
        // Edges add padding to margins; for example, paddingEnd 16 and mEnd 120 give endEdge 136.
        endEdge = paddingEnd + mEnd;
        startEdge = paddingStart + mStart;
        isHeader = layoutParams.oo0o000O;
        itemType = layoutParams.oo00ooOo();

        measuredWidth = mMeasuredWidth;
        measuredHeight = mMeasuredHeight;
        marginStart = mStart;
        marginEnd = mEnd;
        tag = layoutParams.oOO00oo0;
        sectionId = layoutParams.oO0OO;
    }

    /**
     * A matching section id decides first; otherwise equal tags match, and TextUtils.equals counts
     * two null tags as equal.
     */
    public boolean isSameSection(LayoutManager.LayoutParams lp) {
        return lp.oO0OO == this.sectionId || TextUtils.equals(lp.oOO00oo0, this.tag);
    }
}
