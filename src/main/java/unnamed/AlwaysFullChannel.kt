/*
 * Declares an open AbstractChannel subclass whose four overridden flag methods are final and each
 * return true.
 */
package unnamed

import kotlinx.coroutines.channels.AbstractChannel

open class AlwaysFullChannel<E>(onUndeliveredElement: ((E) -> UnitResult)?) : AbstractChannel<E>(onUndeliveredElement)  {
    final override fun o0OO00O0(): Boolean = true
    final override fun oO00oOo0(): Boolean = true
    final override fun oOoOoo00(): Boolean = true
    final override fun oOoooOO0(): Boolean = true
}
