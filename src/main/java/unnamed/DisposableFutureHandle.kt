/*
 * Disposing cancels the wrapped future without interrupting it if it is already running.
 */
package unnamed

import java.util.concurrent.Future

class DisposableFutureHandle(
        val future: Future<*>
) : Disposable2 {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = StringHelper2.newBuilderWith("DisposableFutureHandle[").append(future).append(']').toString()
}
