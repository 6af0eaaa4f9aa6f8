/*
 * A ScopedContext element holding a Throwable, keyed by its companion object Key.
 */
package unnamed

import kotlin.jvm.JvmField

class ThrowableElement(@JvmField val cause: Throwable) : ScopedContext.Element {
    override val key: ScopedContext.Key<ThrowableElement> get() = Key

    /**
     * Throwable key.
     */
    companion object Key : ScopedContext.Key<ThrowableElement>
}
