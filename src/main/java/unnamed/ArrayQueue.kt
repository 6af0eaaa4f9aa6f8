package unnamed

/**
 * An array-based queue of elements of type [E]. This class is not thread safe.
 */
open class ArrayQueue<E> {
    @JvmField var head = 0
    @JvmField var tail = 0
    @JvmField var elements = arrayOfNulls<Any>(16)
}
