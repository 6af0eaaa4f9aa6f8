package unnamed

/**
 * Runnable carrying a time value and the [TaskContextHolder] it runs with.
 */
abstract class QueuedTask(
    @JvmField var time: Long,
    @JvmField var taskContext: TaskContextHolder
) : Runnable {
    constructor() : this(0, NoOpCounter)
}
