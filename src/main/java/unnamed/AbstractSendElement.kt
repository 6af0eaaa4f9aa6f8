package unnamed

abstract class AbstractSendElement<E> : CancellableNode(), SendChannel2<E> {
    abstract fun resumeClosed(closed: ClosedChannel<*>)
    override fun closedReason(): Any? = ChannelSentinels.DEFAULT_RESULT

    /**
     * Handler for an element that could not be delivered; none by default.
     */
    open fun onUndeliveredElement(element: E): ((Throwable) -> Unit)? = null
}
