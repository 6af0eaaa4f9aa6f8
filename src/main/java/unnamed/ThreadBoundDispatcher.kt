/*
 * Task queue whose subclasses must report the thread that executes its work.
 */
package unnamed

abstract class ThreadBoundDispatcher : TaskQueueBase() {
    abstract fun getExecutingThread(): Thread
}
