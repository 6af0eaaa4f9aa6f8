/*
 * Extends AbstractChannel so that an offer never fails for lack of room. When no receiver takes
 * the element, it is appended to the queue as a buffered send. The four overridden boolean members
 * return fixed values.
 */
package unnamed

import kotlinx.coroutines.channels.AbstractChannel

open class ReceiverChannel<E>(
    onUndeliveredElement: ((E) -> Unit)?
) : AbstractChannel<E>(onUndeliveredElement) {
    final override fun oOoOoo00(): Boolean = true
    final override fun oOoooOO0(): Boolean = true
    final override fun o0OO00O0(): Boolean = false
    final override fun oO00oOo0(): Boolean = false

    /**
     * Returns OFFER_SUCCESS, or the Closed token when the channel is closed. It retries the base
     * offer whenever a receiver shows up while appending.
     */
    override fun offerInternal(element: E): Any {
        var result: Any
        while (true) {
            result = super.offerInternal(element)
            if (result === OFFER_SUCCESS) return OFFER_SUCCESS
            if (result !== OFFER_FAILED) break
            // no receiver is waiting: append the element to the queue as a buffered send
            val queue = this.queue
            val node = AbstractSendChannel.SendBuffered(element)
            var receive: ReceiveOrClosed<*>?
            while (true) {
                val prev = queue.prevNode
                // A receiver or close token at the tail means the element must not be buffered;
                // the outer loop then retries the offer or reports the closure.
                if (prev is ReceiveOrClosed<*>) {
                    receive = prev
                    break
                }
                // addNext fails if the tail changes concurrently; the inner loop then rereads
                // prevNode and tries again.
                if (prev.addNext(node, queue)) {
                    receive = null
                    break
                }
            }
            if (receive == null) return OFFER_SUCCESS
            if (receive is Closed<*>) return receive
        }
        // Any result other than success, failure or a Closed token is rejected as invalid.
        if (result !is Closed<*>) {
            throw IllegalStateException("Invalid offerInternal result $result".toString())
        }
        return result
    }
}
