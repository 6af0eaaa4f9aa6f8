/*
 * Abstract cancellable node; subclasses define the resume steps, offer result and closed-channel
 * handling, while onCleanup does nothing by default.
 */
package unnamed

abstract class ListNodeSlot : CancellableNode() {
    abstract fun tryResume(idempotent: CancellableNode.PrepareOp?): SendResult?

    abstract fun getOfferResult(): Any?

    abstract fun completeResume()

    abstract fun resumeClosed(closed: ClosedChannel<*>)
    open fun onCleanup() {}
}
