/*
 * Wraps a (Throwable?) -> UnitValue lambda as a cancellation handler, so both invoke and handle
 * pass the cause straight to handler.
 */
package unnamed

/**
 * Cancellation handler that passes the cause to [handler].
 */
class CancelCallbackHandler(val handler: (Throwable?) -> UnitValue) : AbstractJobBase() {
    /**
     * The untyped cause is cast to Throwable?, so a non-Throwable cause throws ClassCastException.
     */
    override fun invoke(cause: Any?) = handler.invoke(cause as Throwable?)
    override fun handle(cause: Throwable?) {
        handler.invoke(cause)
    }
    override fun toString() = "InvokeOnCancel[${CoroutineUtils.classSimpleName(handler)}@${CoroutineUtils.hexAddress(this)}]"
}
