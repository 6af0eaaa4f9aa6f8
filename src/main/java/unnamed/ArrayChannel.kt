package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min

import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Bounded channel with array buffer.
 * Elements are FIFO ordered.
 */
open class ArrayChannel<E>(
    /**
     * Buffer capacity.
     */
    private val capacity: Int,
    private val onBufferOverflow: BufferOverflow,
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    /**
     * Zero or negative capacity is rejected; the slot arithmetic below assumes at least one slot.
     */
    init {
        require(capacity >= 1) { "ArrayChannel capacity must be at least 1, but $capacity was specified" }
    }

    /**
     * Guards all state changes of this implementation.
     */
    private val lock = ReentrantLock()

    /**
     * Circular buffer, grown on demand up to [capacity].
     */
    private var buffer: Array<Any?> = arrayOfNulls<Any?>(min(capacity, 8))
        .apply { fill(EMPTY) }
    /**
     * Index of the oldest element. Slots outside the occupied range hold EMPTY or null.
     */
    private var head = 0

    /**
     * Current number of elements in the buffer.
     * Guarded by [lock].
     */
    @Volatile
    private var size = 0

    override val bufferDebugString: String get() = "(buffer:capacity=$capacity,size=$size)"

    final override val isBufferAlwaysEmpty: Boolean get() = false
    final override val isBufferEmpty: Boolean get() = size == 0
    final override val isBufferAlwaysFull: Boolean get() = false
    /**
     * Only SUSPEND makes a full buffer block senders; the drop policies always accept an offer.
     */
    final override val isBufferFull: Boolean get() = size == capacity && onBufferOverflow == BufferOverflow.SUSPEND

    override val isClosedForReceive: Boolean
        get() = lock.withLock { super.isClosedForReceive }

    // result is `OFFER_SUCCESS | OFFER_FAILED | Closed`
    override fun offerInternal(element: E): Any {
        var receive: ReceiveOrClosed<E>? = null
        lock.withLock {
            // Size is raised before looking for receivers; each path that hands the element
            // straight to a receiver puts the old value back.
            val size = this.size
            closedForSend?.let { return it }
            // update size before checking queue (!!!)
            when {
                size < capacity -> this.size = size + 1
                else -> when (onBufferOverflow) { // buffer is FULL
                    BufferOverflow.SUSPEND -> return OFFER_FAILED // will suspend
                    BufferOverflow.DROP_LATEST -> return OFFER_SUCCESS // just drop incoming
                    BufferOverflow.DROP_OLDEST -> {} // enqueue & drop oldest instead
                }
            }
            // Receivers can wait only while the buffer is empty, so the queue is scanned only when
            // size was 0.
            if (size == 0) loop@ while (true) {
                receive = takeFirstReceiveOrPeekClosed() ?: break // break when no receiver is waiting
                if (receive is Closed<*>) {
                    this.size = size // restore size
                    return receive!!
                }
                // A null token means this receiver could not be resumed, so the loop takes the
                // next one.
                val token = receive!!.tryResumeReceive(element, null)
                if (token != null) {
                    this.size = size // restore size
                    // Leaves the lock; the element is handed to the receiver after unlocking.
                    return@withLock
                }
            }
            // Index is the old size; with DROP_OLDEST on a full buffer it equals capacity, which
            // overwrites the oldest element.
            enqueueElement(size, element)
            return OFFER_SUCCESS
        }
        // breaks here if offer meets receiver
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult
    }

    /**
     * Retrieves and removes the head of the buffer.
     */
    // result is `E | POLL_FAILED | Closed`
    override fun pollInternal(): Any? {
        var resumed = false
        var send: Send? = null
        val result: Any?
        lock.withLock {
            val size = this.size
            if (size == 0) return closedForSend ?: POLL_FAILED
            result = buffer[head]
            buffer[head] = null
            this.size = size - 1 // update size before checking queue (!!!)
            var replacement: Any? = POLL_FAILED
            // Senders wait only when the buffer was full, so the send queue is checked only when
            // size == capacity.
            if (size == capacity) loop@ while (true) {
                send = takeFirstSendOrPeekClosed() ?: break
                val token = send!!.tryResumeSend(null)
                if (token != null) {
                    resumed = true
                    replacement = send!!.pollResult
                    break@loop
                }
                send!!.undeliveredElement() // bail out
            }
            if (replacement !== POLL_FAILED && replacement !is Closed<*>) {
                this.size = size // restore size, the sender's element takes the freed slot
                // For example, with capacity 4, head 1 and size 4, the sender's element goes to (1
                // + 4) % 4 = 1, the slot just emptied, and head then moves to 2.
                buffer[(head + size) % buffer.size] = replacement
            }
            // Head moves after the replacement write, so that write still uses the old head.
            this.head = (this.head + 1) % buffer.size
        }
        if (resumed) send!!.completeResumeSend()
        return result
    }

    // result is `ALREADY_SELECTED | E | POLL_FAILED | Closed`
    override fun pollSelectInternal(select: SelectInstance<*>): Any? {
        var success = false
        var send: Send? = null
        val result: Any?
        lock.withLock {
            val size = this.size
            if (size == 0) return closedForSend ?: POLL_FAILED
            result = buffer[head]
            buffer[head] = null
            this.size = size - 1 // update size before checking queue (!!!)
            var replacement: Any? = POLL_FAILED
            if (size == capacity) loop@ while (true) {
                // Taking a waiting sender and selecting this clause happen as one atomic step.
                val pollOp = AbstractChannel.TryPollDesc<E>(queue)
                val failure = select.performAtomicTrySelect(pollOp)
                when {
                    failure == null -> { // took a waiting sender
                        send = pollOp.result
                        success = true
                        replacement = send!!.pollResult
                        break@loop
                    }
                    failure === POLL_FAILED -> break@loop // no sender to take from
                    failure === RETRY_ATOMIC -> {} // retry
                    failure === ALREADY_SELECTED -> {
                        this.size = size // restore size
                        // Undoes the removal, so the buffer is unchanged when another clause has
                        // already won.
                        buffer[head] = result // restore head
                        return failure
                    }
                    failure is Closed<*> -> {
                        send = failure
                        success = true
                        replacement = failure
                        break@loop
                    }
                    else -> throw IllegalStateException("performAtomicTrySelect(describeTryOffer) returned $failure")
                }
            }
            if (replacement !== POLL_FAILED && replacement !is Closed<*>) {
                this.size = size // restore size
                buffer[(head + size) % buffer.size] = replacement
            } else if (!select.trySelect()) {
                this.size = size // restore size
                buffer[head] = result // restore head
                return ALREADY_SELECTED
            }
            this.head = (this.head + 1) % buffer.size
        }
        if (success) send!!.completeResumeSend()
        return result
    }

    override fun enqueueSend(send: Send): Any? =
        lock.withLock { super.enqueueSend(send) }

    override fun enqueueReceiveInternal(receive: Receive<E>): Boolean =
        lock.withLock { super.enqueueReceiveInternal(receive) }

    /**
     * Any exception is thrown only after the buffer is cleared, the lock is released and super has
     * run.
     */
    override fun onCancelIdempotent(wasClosed: Boolean) {
        // clear the buffer, handing every stored element to onUndeliveredElement
        val onUndeliveredElement = this.onUndeliveredElement
        var undeliveredElementException: UndeliveredElementException? = null
        lock.withLock {
            // Walks the size stored elements from head, resetting each slot to EMPTY.
            repeat(size) {
                val value = buffer[head]
                if (onUndeliveredElement != null && value !== EMPTY) {
                    undeliveredElementException = onUndeliveredElement.callUndeliveredElementCatchingException(value as E, undeliveredElementException)
                }
                buffer[head] = EMPTY
                head = (head + 1) % buffer.size
            }
            size = 0
        }
        super.onCancelIdempotent(wasClosed)
        undeliveredElementException?.let { throw it }
    }

    /**
     * Index is the element's position counted from head, which is the number already stored.
     */
    private fun enqueueElement(index: Int, element: E) {
        if (index < capacity) {
            if (index >= buffer.size) { // expand array, unrolling it from head
                // For example, capacity 20 grows the array 8, then 16, then 20.
                val newSize = min(buffer.size * 2, capacity)
                val newBuffer = arrayOfNulls<Any?>(newSize)
                // Copies in logical order so head becomes 0. For example, with 8 slots and head 5,
                // old slots 5, 6, 7, 0 to 4 become 0 to 7.
                for (i in 0 until index) {
                    newBuffer[i] = buffer[(head + i) % buffer.size]
                }
                newBuffer.fill(EMPTY, index, newSize)
                buffer = newBuffer
                head = 0
            }
            buffer[(head + index) % buffer.size] = element
        } else {
            // full buffer -- replace oldest element
            buffer[head % buffer.size] = null // erase oldest one
            // Here index equals capacity and the array is full size, so (head + index) % size is
            // head and the new element takes the oldest one's slot.
            buffer[(head + index) % buffer.size] = element // put new one
            head = (head + 1) % buffer.size // and move head one item forward
        }
    }
}
