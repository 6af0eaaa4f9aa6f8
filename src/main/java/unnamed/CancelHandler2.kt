/*
 * Base for handlers called with an optional Throwable cause, declaring onCancelled for subclasses.
 */
package unnamed

abstract class CancelHandler2 : (Throwable?) -> Unit {
    abstract fun onCancelled(cause: Throwable?)
}
