package unnamed

/**
 * Declares a waiting sender that can deliver an element, attempt a send with an optional token,
 * and report a closed reason.
 */
interface SendWaiter<E> {
    public fun send(element: E)
    public fun trySend(element: E, token: ResumeHolder.Token?): SendResult?
    public fun closedReason(): Any
}
