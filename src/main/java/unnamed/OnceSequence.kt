/*
 * Wraps a sequence so that only the first iterator call succeeds; every later call throws
 * IllegalStateException.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

/**
 * 构造一个只能迭代一次的序列，第二次调用 [iterator] 时抛出 [IllegalStateException]。
 */
class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val sequenceRef = AtomicReference(sequence)

    /**
     * getAndSet clears the ref atomically, so even concurrent callers get at most one iterator.
     */
    override fun iterator(): Iterator<T> =
        sequenceRef.getAndSet(null)?.iterator()
            ?: throw IllegalStateException("This sequence can be consumed only once.")
}
