/*
 * A job node that runs the handler at most once, using an atomic flag updated through a shared
 * field updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class InvokeOnCancelling(
    job: ScopedJob,
    val handler: (cause: Throwable?) -> UnitValue) : ScopedJobNode<ScopedJob>(job)
{
    // Updated only through invokedUpdater, which finds it by name
    @Volatile
    private var _invoked = 0
    override fun invoke(cause: Throwable?) {
        // Only the first call wins the compareAndSet from 0 to 1, so racing or repeated calls
        // after it do nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) handler(cause)
    }
    override fun toString(): String = "InvokeOnCancelling[${this::class.java.simpleName}@${CoroutineUtils.identityHash(this)}]"

    companion object {
        @JvmField
        val invokedUpdater: AtomicIntegerFieldUpdater<InvokeOnCancelling> =
            AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancelling::class.java, "_invoked")
    }
}
