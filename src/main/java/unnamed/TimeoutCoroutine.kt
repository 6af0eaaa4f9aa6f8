/*
 * When run, cancels the coroutine with a TimeoutCancellationException that names timeMillis and
 * this coroutine. nameString also appends timeMillis, so it should be set before the task runs.
 */
package unnamed

import kotlin.jvm.JvmField

import kotlinx.coroutines.TimeoutCancellationException

class TimeoutCoroutine<U, in T: U> protected constructor() :
    UndispatchedCoroutine<T>(null, null), Runnable {
    /**
     * Starts at 0 and is read only when building the message and the name.
     */
    @JvmField var timeMillis: Long = 0L

    public override fun run() {
        cancelCoroutine(TimeoutCancellationException(
            "Timed out waiting for $timeMillis ms", this))
    }

    override fun nameString(): String =
        "${super.nameString()}(timeMillis=$timeMillis)"
}
