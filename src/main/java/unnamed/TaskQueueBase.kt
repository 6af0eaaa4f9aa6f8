/*
 * Keeps a use count and a lazily created ring-buffer queue of dispatched tasks, which are run one
 * at a time from the head. Unconfined uses are counted in steps of 2^32 and other uses in steps of
 * 1. Registering a non-unconfined use arms shutdown, which then runs whenever a decrement leaves
 * the count at or below zero. The queue fields are read and written without synchronization.
 */
package unnamed

abstract class TaskQueueBase : TaskDispatcher() {
    private var useCount = INITIAL_STATE.toLong()
    private var shutdownWhenEmpty: Boolean = false
    /**
     * Reaching 1 shl 32 takes one unconfined use, so confined uses alone normally leave it
     * inactive.
     */
    val isActive get() = useCount >= countDelta(isUnconfined = true)
    private var queue: ArrayQueue<DispatchedTaskBase<*>>? = null // non-atomic

    fun countDelta(isUnconfined: Boolean) = if (isUnconfined) 1L shl 32 else 1L

    fun changeUseCount(isUnconfined: Boolean) {
        useCount += countDelta(isUnconfined)
        if (!isUnconfined) shutdownWhenEmpty = true
    }

    fun decrementUseCount(isUnconfined: Boolean) {
        useCount -= countDelta(isUnconfined)
        // Any positive remainder, from either kind of use, prevents shutdown.
        if (useCount > 0) return
        if (shutdownWhenEmpty) shutdown()
    }

    open fun shutdown() {}

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        var task: DispatchedTaskBase<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            // Masking with size - 1 wraps the index and relies on a power-of-two capacity, which
            // doubling keeps; e.g. size 16, head 15 gives 0.
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTaskBase<*>
        }
        if (task != null) {
            task.run()
            return true
        }
        return false
    }

    /**
     * 0 means a task ran; Long.MAX_VALUE means the queue was empty or never created.
     */
    open fun processNextEvent(): Long = if (processNextTask()) 0 else Long.MAX_VALUE

    fun enqueue(task: DispatchedTaskBase<*>) {
        val queue = queue ?: ArrayQueue<DispatchedTaskBase<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // After the insert, tail has caught up with head, so no free slot remains.
        if (queue.tail == head) {
            // Ring buffer is full: double the capacity and unwrap the elements into the new array
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            // E.g. size 4, head 2: slots 2 and 3 move to 0 and 1, slots 0 and 1 to 2 and 3, and
            // tail becomes 4.
            elements.copyInto(destination = newElements, startIndex = head)
            val oldElements = queue.elements
            val oldHead = queue.head
            oldElements.copyInto(destination = newElements, destinationOffset = oldElements.size - oldHead, endIndex = oldHead)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
