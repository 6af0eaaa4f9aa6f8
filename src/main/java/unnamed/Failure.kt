/*
 * Wraps a throwable as a result together with a handled flag. The flag is kept as a volatile int
 * of 0 or 1, so the static handledUpdater can change it atomically.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class Failure(
    @JvmField val exception: Throwable,
    handled: Boolean = false
) {
    @Volatile
    private var _handled = if (handled) 1 else 0

    val isHandled: Boolean get() = _handled != 0

    override fun toString(): String = "${this::class.java.simpleName}[$exception]"

    companion object {
        @JvmField
        val handledUpdater: AtomicIntegerFieldUpdater<Failure> =
            AtomicIntegerFieldUpdater.newUpdater(Failure::class.java, "_handled")
    }
}
