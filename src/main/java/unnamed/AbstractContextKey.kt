package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin

/**
 * safeCast returns null for elements that are not of type E.
 */
@ExperimentalStdlibApi
@SinceKotlin("1.3")
abstract class AbstractContextKey<B : ScopedContext.Element, E : B>(baseKey: ScopedContext.Key<B>, val safeCast: (ScopedContext.Element) -> E?) :
        ScopedContext.Key<E> {
    // A key built on another AbstractContextKey takes over that key's topmost key
    val baseKey : ScopedContext.Key<*> = (baseKey as? AbstractContextKey<*,*>)?.baseKey ?: baseKey
}
