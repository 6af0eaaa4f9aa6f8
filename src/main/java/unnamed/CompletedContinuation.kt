/*
 * Immutable record of a continuation's result with an optional cancel handler, cancellation
 * callback, idempotent token and cancel cause.
 */
package unnamed

data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: AbstractJobBase? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> UnitValue)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
)
