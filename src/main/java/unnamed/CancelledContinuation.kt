/*
 * Represents a cancelled continuation as a Failure. When no cause is given, it uses a
 * CancellationException that names the continuation, and it keeps a resumed flag that can be
 * changed atomically.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class CancelledContinuation(
    cont: CoroutineContinuation<*>,
    cause: Throwable?,
    handled: Boolean
) : Failure(cause ?: CancellationException("Continuation $cont was cancelled normally"), handled) {
    @Volatile
    private var _resumed: Int = 0 // updated through resumedUpdater

    companion object {
        /**
         * The updater finds _resumed by name through reflection, so the field must keep that name
         * and stay a volatile Int.
         */
        @JvmField
        val resumedUpdater = AtomicIntegerFieldUpdater.newUpdater<CancelledContinuation>(CancelledContinuation::class.java, "_resumed")
    }

}
