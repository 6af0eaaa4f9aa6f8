/*
 * Cancellable node that is also a function of a nullable Throwable; subclasses supply onCancel.
 */
package unnamed

abstract class CancelHandler3 : CancellableNode(), (Throwable?) -> Unit {
    abstract fun onCancel(cause: Throwable?)
}
