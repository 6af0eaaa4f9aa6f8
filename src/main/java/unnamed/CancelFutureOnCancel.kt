package unnamed

import java.util.concurrent.Future

/**
 * Cancels the specified [cancelFuture] on cancellation of this job.
 */
class CancelFutureOnCancel(private val cancelFuture: Future<*>) : AbstractJobBase() {
    override fun onCancelled(cause: Throwable?) {
        cancelFuture.cancel(false)
    }
    
    override fun invoke(cause: Throwable?) {
        cancelFuture.cancel(false)
    }
    
    override fun toString() = "CancelFutureOnCancel[$cancelFuture]"
}
