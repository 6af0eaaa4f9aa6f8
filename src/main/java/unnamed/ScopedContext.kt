/*
 * Follows the coroutine-context model: a context can fold over its elements, look one up by key,
 * drop one by key, and combine with another context. Each Element is a context holding only
 * itself, and its default methods delegate to ElementDefaults. Those defaults treat the receiver
 * as the only entry and use the standard library's EmptyCoroutineContext and its combining
 * operation.
 */
package unnamed

import kotlin.coroutines.EmptyCoroutineContext

interface ScopedContext {
    fun <R> fold(initial: R, operation: (R, ScopedContext.Element) -> R): R

    fun <E : ScopedContext.Element> get(key: ScopedContext.Key<E>): E?

    fun minusKey(key: ScopedContext.Key<*>): ScopedContext

    fun plus(context: ScopedContext): ScopedContext

    interface Element : ScopedContext {
        val key: ScopedContext.Key<*>

        override fun <E : ScopedContext.Element> get(key: ScopedContext.Key<E>): E? =
            ElementDefaults.getDefault(this, key)

        override fun <R> fold(initial: R, operation: (R, ScopedContext.Element) -> R): R =
            ElementDefaults.foldDefault(this, initial, operation)

        override fun plus(context: ScopedContext): ScopedContext =
            ElementDefaults.plusDefault(this, context)

        override fun minusKey(key: ScopedContext.Key<*>): ScopedContext =
            ElementDefaults.minusKeyDefault(this, key)
    }

    interface Key<E : ScopedContext.Element>
}

object ElementDefaults {
    fun <R> foldDefault(
        receiver: ScopedContext.Element,
        initial: R,
        operation: (R, ScopedContext.Element) -> R
    ): R {
        // A single element is folded once: operation receives initial and the element, so fold(0)
        // { n, _ -> n + 1 } gives 1.
        return operation(initial, receiver)
    }

    /**
     * Adding the empty context returns the receiver. Otherwise the other context is folded, with
     * the receiver as the starting value, using the library's combining lambda, which is read
     * reflectively from the INSTANCE field of a library class.
     */
    @Suppress("UNCHECKED_CAST")
    fun plusDefault(receiver: ScopedContext.Element, context: ScopedContext): ScopedContext =
        if (context === EmptyCoroutineContext) receiver else context.fold<ScopedContext>(
            receiver,
            // Combining operation of the standard library's CoroutineContext.plus
            Class.forName("kotlin.coroutines.CoroutineContext\$plus\$1")
                .getField("INSTANCE")
                .get(null) as (ScopedContext, ScopedContext.Element) -> ScopedContext
        )

    /**
     * Removing the element's own key gives the empty context, and any other key leaves the element
     * unchanged.
     */
    fun minusKeyDefault(
        receiver: ScopedContext.Element,
        key: ScopedContext.Key<*>
    ): ScopedContext = if (receiver.key == key) EmptyCoroutineContext else receiver

    fun <E : ScopedContext.Element> getDefault(
        receiver: ScopedContext.Element,
        key: ScopedContext.Key<E>
    ): E? {
        // Keys are compared with equals, and on a match the element is cast to E unchecked, so the
        // key's type argument must name the element's real type.
        @Suppress("UNCHECKED_CAST")
        return if (receiver.key == key) receiver as E else null
    }
}
