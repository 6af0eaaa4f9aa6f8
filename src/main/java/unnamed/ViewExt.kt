/*
 * visible sets VISIBLE at once, and animateShow leaves the animation to AppUtils2. checkSelfStart
 * skips the animation for a view that is already visible.
 */
package unnamed

import android.view.View

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Shows the view with a short fade-in. */
fun View.animateShow() {
    AppUtils2.playShowAnimation(this)
}

/** Shows the view with the fade-in unless it already shows. */
fun View.checkSelfStart() {
    if (visibility != View.VISIBLE) {
        animateShow()
    }
}
