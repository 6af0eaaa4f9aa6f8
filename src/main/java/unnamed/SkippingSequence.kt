/*
 * Element iterable that also offers drop, returning another ElementIterable for a count.
 */
package unnamed

interface SkippingSequence<out T> : ElementIterable<T> {
   fun drop(n: Int): ElementIterable<T>
}
