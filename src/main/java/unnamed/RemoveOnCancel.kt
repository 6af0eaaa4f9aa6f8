/*
 * Cancellation handler that removes its node when invoked and when cancelled, whatever the cause.
 */
package unnamed

internal class RemoveOnCancel(val node: CancellableNode) : Cancellation() {
    override fun invoke(cause: Throwable?) { node.remove() }
    override fun onCancelled(cause: Throwable?) { node.remove() }
    override fun toString(): String = "RemoveOnCancel[" + node + "]"
}
