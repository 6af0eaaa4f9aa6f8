/*
 * Runs the wrapped block as a queued task and releases its context in finally, even when the block
 * throws.
 */
package unnamed

internal class TimedRunnable(
    @JvmField val block: Runnable,
    time: Long,
    cc: TaskContextHolder
) : QueuedTask(time, cc) {
    override fun run() {
        try {
            block.run()
        } finally {
            context.release()
        }
    }

    override fun toString(): String =
        "Task[${block.classSimpleName()}@${block.hexAddress()}, $time, $context]"
}
