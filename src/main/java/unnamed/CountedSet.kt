/*
 * Abstract mutable set built on java.util.AbstractSet, whose subclasses must supply size.
 */
package unnamed

import java.util.AbstractSet

@SinceKotlin("1.1")
abstract class CountedSet<E> : AbstractSet<E>(), MutableSet<E> {

    abstract override val size: Int
}
