package unnamed

/**
 * Holds a mutable value that can also be updated by compare-and-set.
 */
interface ComparableValue<T> : SubCollector<T>, ChannelCore<T> {
    override var value: T
    fun compareAndSet(expect: T, update: T): Boolean
}
