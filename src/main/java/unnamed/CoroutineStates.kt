/*
 * Shared marker values for coroutine state transitions, plus two empty states that differ only in
 * their flag.
 */
package unnamed

object CoroutineStates {
    val completingAlready = NamedValue("COMPLETING_ALREADY")
    @JvmField
    val completingWaitingChildren = NamedValue("COMPLETING_WAITING_CHILDREN")
    val completingRetry = NamedValue("COMPLETING_RETRY")
    val tooLateToCancel = NamedValue("TOO_LATE_TO_CANCEL")
    val sealed = NamedValue("SEALED")
    val emptyFalse = EmptyState(false)
    val emptyTrue = EmptyState(true)

    /**
     * Returns the holder's store when state is a ValueHolder with a non-null store; otherwise it
     * returns state unchanged, including when the store is null.
     */
    fun unboxState(state: Any?): Any? = (state as? ValueHolder)?.store ?: state
}
