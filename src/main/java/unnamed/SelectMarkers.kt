/*
 * Holds two named SendResult sentinel values, NO_DECISION and RETRY_ATOMIC, exposed as static
 * fields.
 */
package unnamed

object SelectMarkers {
    @JvmField
    val NoDecision: Any = SendResult("NO_DECISION")

    @JvmField
    val RetryAtomic: Any = SendResult("RETRY_ATOMIC")
}
