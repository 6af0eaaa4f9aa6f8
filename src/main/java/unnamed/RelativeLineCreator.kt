/*
 * Builds or reuses a filler view inside a relative layout, sized to the status bar in the normal
 * form or to the navigation bar in the compact form. Each view is found by a tag taken from the
 * item's content, so repeated calls update one view instead of adding another. When the
 * configuration has changed, a negative margin equal to the bar size pushes the view out past its
 * edge; otherwise the margin is zero.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.RelativeLayout

/**
 * 创建视图
 *
 * @param tag 内容
 */
class RelativeLineCreator(
    val relativeLayout: RelativeLayout, tag: TitledContent, selected: Boolean
) : TaggedItem(tag, selected) {
    override fun createView(context: Context, configChanged: Boolean): View {
        // The normal form tags its view with the summary and the compact form uses the title, so
        // the two forms keep separate views as long as those strings differ.
        var lineView = relativeLayout.findViewWithTag<View>(tag.summary)
        if (lineView == null) {
            lineView = View(context)
            val lineLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                getStatusBarHeight()
            )
            lineLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            lineView.layoutParams = lineLayoutParams
            lineView.setTag(tag.summary)
            relativeLayout.addView(lineView)
        }
        val lp = lineView.layoutParams as RelativeLayout.LayoutParams
        // The margin is set again on every call, including for a reused view, so switching
        // configChanged moves the same view in and out.
        lp.topMargin = if (configChanged) -getStatusBarHeight() else 0
        lineView.layoutParams = lp
        return lineView
    }

    override fun createCompactView(context: Context, configChanged: Boolean): View {
        var lineView = relativeLayout.findViewWithTag<View>(tag.title)
        var lineLayoutParams: RelativeLayout.LayoutParams
        var lineWidth = RelativeLayout.LayoutParams.MATCH_PARENT
        // When selected, the line is a vertical strip on the right, as wide as the navigation bar;
        // otherwise it is a horizontal strip along the bottom, as tall as the navigation bar.
        if (selected) {
            lineWidth = getNavigationBarHeight()
        }
        val lineHeight: Int
        if (selected) {
            lineHeight = RelativeLayout.LayoutParams.MATCH_PARENT
        } else {
            lineHeight = getNavigationBarHeight()
        }
        if (lineView == null) {
            lineView = View(context)
            lineLayoutParams = RelativeLayout.LayoutParams(lineWidth, lineHeight)
            // Size and alignment are set only when the view is first created, so a reused view
            // keeps its original shape and side even if selected has changed.
            var rule = RelativeLayout.ALIGN_PARENT_BOTTOM
            if (selected) {
                rule = RelativeLayout.ALIGN_PARENT_RIGHT
            }
            lineLayoutParams.addRule(rule)
            lineView.layoutParams = lineLayoutParams
            lineView.setTag(tag.title)
            relativeLayout.addView(lineView)
        }
        val lp = lineView.layoutParams as RelativeLayout.LayoutParams
        // Only the margin on the side the view is aligned to is adjusted.
        if (selected) {
            lp.rightMargin = if (configChanged) -getNavigationBarHeight() else 0
        } else {
            lp.bottomMargin = if (configChanged) -getNavigationBarHeight() else 0
        }
        lineView.layoutParams = lp
        return lineView
    }

}
