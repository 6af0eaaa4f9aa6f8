package unnamed

/**
 * Specializes LockFreeQueue for QueuedTask entries, passing false to its constructor.
 */
class UnbufferedQueue : LockFreeQueue<QueuedTask>(false)
