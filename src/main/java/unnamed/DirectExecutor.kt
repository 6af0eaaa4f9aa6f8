/*
 * An Executor whose execute and toString both throw NullPointerException, so execute never runs
 * the given runnable.
 */
package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext

class DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        val context = EmptyCoroutineContext
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
