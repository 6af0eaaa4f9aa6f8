/*
 * Holds an enabled flag, a changed flag and two BarBackground values. Equality and hashing both
 * use all four fields, and reset clears only part of that state.
 */
package unnamed

import java.util.Objects

class BarBackgrounds {
    var primaryBackground: BarBackground = BarBackground().apply { reset() }
    var enabled = false
    var changed = false
    var secondaryBackground: BarBackground = BarBackground().apply { reset() }

    override fun equals(`object`: Any?): Boolean {
        if (`object` !is BarBackgrounds) return false
        if (this === `object`) return true
        return enabled == `object`.enabled && primaryBackground == `object`.primaryBackground && secondaryBackground == `object`.secondaryBackground && changed == `object`.changed
    }

    override fun hashCode(): Int {
        return Objects.hash(enabled, changed, primaryBackground, secondaryBackground)
    }

    /**
     * Clears changed and the primary background's progress, start and end index, then returns this
     * for chaining. enabled and secondaryBackground are left as they are.
     */
    fun reset(): BarBackgrounds {
        changed = false
        primaryBackground.progress = 0
        primaryBackground.startIndex = -1
        primaryBackground.endIndex = -1
        return this
    }
}
