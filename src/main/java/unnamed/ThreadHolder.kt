package unnamed

/**
 * Reports the thread it was created with as its current thread.
 */
class ThreadHolder(val thread: Thread) : TaskQueueDispatcher() {

    /**
     * Always the thread passed in, whichever thread reads this property.
     */
    override val currentThread : Thread
        get() = thread
}
