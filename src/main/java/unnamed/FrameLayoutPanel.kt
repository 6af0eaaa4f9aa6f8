/*
 * Supplies bar-sized placeholder views inside a given FrameLayout: one for the status bar area at
 * the top and one for the navigation bar area. Each view is looked up by a tag taken from the
 * TitledContent and is created and added only when absent. It is then shown, or pushed out of
 * sight by a negative margin equal to the bar size.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

class FrameLayoutPanel(
    private val frameLayout: FrameLayout,
    tag: TitledContent,
    selected: Boolean
) : TaggedItem(
    tag,
    selected
) {
    override fun createView(context: Context, hide: Boolean): View {
        val collect = {
            var statusBar = frameLayout.findViewWithTag<View>(tag.summary)
            if (statusBar == null) {
                statusBar = View(context)
                val layout = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    BarXUtil.getStatusBarHeight()
                )
                layout.gravity = Gravity.TOP
                statusBar.layoutParams = layout
                statusBar.tag = tag.summary
                frameLayout.addView(statusBar)
            }
            statusBar
        }()
        val layout = collect.layoutParams as FrameLayout.LayoutParams
        // A hidden strip gets a top margin of minus its own height. For example, a 72-pixel status
        // bar gives -72, moving the strip just above the frame's top edge.
        layout.topMargin = if (hide) -BarXUtil.getStatusBarHeight() else 0
        // Reassigning layoutParams makes the view pick up the changed margin.
        collect.layoutParams = layout
        return collect
    }

    override fun createCompactView(context: Context, hide: Boolean): View {
        val collect = {
            var tempView = frameLayout.findViewWithTag<View>(tag.title)

            val width:Int
            val height:Int
            val gravity:Int
            if (selected) {
                // When selected, the strip is a full-height column on the right as wide as the
                // navigation bar; otherwise it is a full-width row of that height at the bottom.
                width = BarXUtil.getNavigationBarHeight()
                height = FrameLayout.LayoutParams.MATCH_PARENT
                gravity = Gravity.RIGHT
            } else {
                width = FrameLayout.LayoutParams.MATCH_PARENT
                height = BarXUtil.getNavigationBarHeight()
                gravity = Gravity.BOTTOM
            }

            if (tempView == null) {
                // Size and gravity are applied only when the view is created; a view already
                // tagged with tag.title keeps its earlier params even if selected has changed.
                tempView = View(context)
                val layout = FrameLayout.LayoutParams(
                    width,
                    height
                )
                layout.gravity = gravity
                tempView.layoutParams = layout
                tempView.tag = tag.title
                frameLayout.addView(tempView)
            }
            tempView
        }()
        val layout = collect.layoutParams as FrameLayout.LayoutParams
        // Only the margin on the strip's own edge changes. For example, hiding with a 48-pixel bar
        // sets rightMargin or bottomMargin to -48.
        if (selected) {
            layout.rightMargin = if (hide) -BarXUtil.getNavigationBarHeight() else 0
        } else {
            layout.bottomMargin = if (hide) -BarXUtil.getNavigationBarHeight() else 0
        }
        collect.layoutParams = layout
        return collect
    }

}
