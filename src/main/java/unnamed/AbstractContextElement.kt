package unnamed

import kotlin.SinceKotlin

/**
 * A base class for [ScopedContext.Element] implementations that implement their key by referring to a canonical instance
 * of [ScopedContext.Key], which is also provided to the [AbstractContextElement] constructor.
 */
@SinceKotlin("1.3")
abstract class AbstractContextElement(override val key: ScopedContext.Key<*>) : ScopedContext.Element {
    override fun <R> fold(initial: R, operation: (R, ScopedContext.Element) -> R): R =
        super<ScopedContext.Element>.fold(initial, operation)
    override fun <E : ScopedContext.Element> get(key: ScopedContext.Key<E>): E? =
        super<ScopedContext.Element>.get(key)
    override fun minusKey(key: ScopedContext.Key<*>): ScopedContext =
        super<ScopedContext.Element>.minusKey(key)
    override fun plus(context: ScopedContext): ScopedContext =
        super<ScopedContext.Element>.plus(context)
}
