/*
 * Keeps immediate tasks in _queue and timed tasks in a DelayedTaskHeap under _delayed. _queue
 * holds nothing, one bare Runnable, a LockFreeQueue, or the closed marker. Producers call
 * enqueueTask or scheduleDelayedTask, which unpark the executing thread when work arrives from
 * another thread. The executing thread calls processNextEvent repeatedly: each call moves due
 * delayed tasks into _queue, runs at most one task and returns how long the thread may wait.
 * shutdown sets _isCompleted first, then closes the queue, runs the ready work and hands pending
 * delayed tasks to FallbackExecutor.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import java.util.concurrent.locks.LockSupport

import kotlin.jvm.JvmField

/**
 * Event loop that runs queued and delayed tasks on [executingThread].
 * Delayed tasks that are due are moved to the main queue; after [shutdown] the remaining
 * delayed tasks are handed to [FallbackExecutor].
 */
abstract class TaskQueueDispatcher : ThreadBoundDispatcher(), DelayScheduler {
    /**
     * These updaters give compare-and-set on the two volatile fields. They locate the fields by
     * the names "_queue" and "_delayed", so renaming either field makes class setup fail.
     */
    companion object {
        @JvmField
        val queueUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskQueueDispatcher::class.java, Any::class.java, "_queue")

        @JvmField
        val delayedUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskQueueDispatcher::class.java, Any::class.java, "_delayed")
    }

    @Volatile
    private var _queue: Any? = null

    @Volatile
    private var _delayed: Any? = null

    /**
     * Only shutdown sets this, to 1, and nothing here clears it. Any nonzero value makes
     * addToQueue and scheduleDelayedTask refuse new work.
     */
    @JvmField
    @Volatile
    var _isCompleted: Int = 0

    /**
     * The context is ignored, and every block goes through enqueueTask.
     */
    override fun dispatch(context: ScopedContext, block: Runnable) = enqueueTask(block)

    /** Returns `true` if the task was queued */
    fun addToQueue(task: Runnable): Boolean {
        // Loops until one compare-and-set wins. A lost race rereads _queue and tries again.
        while (true) {
            val queue = _queue
            // This is checked on every pass, so a shutdown that lands mid-loop turns the next
            // attempt into false.
            if (_isCompleted != 0) return false
            when (queue) {
                null -> {
                    // Store a single task without allocating a queue
                    if (queueUpdater.compareAndSet(this, null, task)) return true
                }
                is LockFreeQueue<*> -> {
                    val result = (queue as LockFreeQueue<Runnable>).addLast(task)
                    // Code 1 swaps in queue.next() and loops again. Code 2 means the queue refuses
                    // tasks, so false is returned.
                    when (result) {
                        0 -> return true
                        1 -> {
                            // update queue to new one and re-try
                            queueUpdater.compareAndSet(this, queue, queue.next())
                        }
                        2 -> return false
                    }
                }
                else -> {
                    if (queue === SchedulerConstants.closedEmptyMarker) return false
                    // Replace the single task with a queue holding both tasks
                    val newQueue = LockFreeQueue<Runnable>(8, true)
                    newQueue.addLast(queue as Runnable)
                    newQueue.addLast(task)
                    // If this CAS loses, newQueue is discarded and the loop rereads the state.
                    if (queueUpdater.compareAndSet(this, queue, newQueue)) return true
                }
            }
        }
    }

    /**
     * Returns 0 when a task ran or more work is ready. Otherwise it returns the nanoseconds until
     * the earliest delayed task, or Long.MAX_VALUE when nothing is pending.
     */
    override fun processNextEvent(): Long {
        if (processNextTask()) return 0
        // Move delayed tasks that are due to the main queue
        val heap = _delayed as DelayedTaskHeap?

        if (heap != null && heap._size != 0) {
            // now is read once, so tasks that fall due during this loop wait for the next call. A
            // task is due when now - nanoTime >= 0, a difference that stays correct across
            // nanoTime wraparound.
            val now = System.nanoTime()
            while (true) {
                val delayedTask = synchronized(heap) {
                    heap.peek()?.run {
                        // A due head is removed only if addToQueue accepted it. A head that is
                        // rejected or not yet due ends the loop and stays in the heap.
                        if (now - nanoTime >= 0L && addToQueue(this)) heap.removeAt(0) else null
                    }
                }
                delayedTask ?: break
            }
        }

        var task: Runnable? = null

        while (true) {
            // Takes at most one task. A frozen LockFreeQueue is replaced by its successor and
            // retried. A bare Runnable is claimed by swapping _queue to null, and a failed swap
            // means another thread changed _queue, so the loop rereads it.
            val queue = _queue ?: break
            if (queue is LockFreeQueue<*>) {
                val result = queue.removeFirst()
                if (result === LockFreeQueue.frozenMarker) {
                    queueUpdater.compareAndSet(this, queue, queue.next())
                    continue
                }
                task = result as Runnable?
            } else if (queue !== SchedulerConstants.closedEmptyMarker) {
                if (!queueUpdater.compareAndSet(this, queue, null)) continue
                task = queue as Runnable
            }
            break
        }

        if (task != null) {
            task.run()
            return 0
        }

        // A wait time is computed only when the inherited queue is empty. A bare Runnable or a
        // non-empty LockFreeQueue still gives 0, and the closed marker gives Long.MAX_VALUE.
        val normalQueue = this.queue
        if (normalQueue == null || normalQueue.tail == normalQueue.head) {
            when (val currentQueue = _queue) {
                null -> {}
                is LockFreeQueue<*> -> if (!currentQueue.isEmpty()) return 0L
                else -> return if (currentQueue === SchedulerConstants.closedEmptyMarker) Long.MAX_VALUE else 0L
            }
            val delayedHeap = _delayed as DelayedTaskHeap?
            if (delayedHeap != null) {
                val next = synchronized(delayedHeap) { delayedHeap.peek() }
                if (next != null) {
                    // For example, a head due 5,000,000 ns from now gives that gap. An overdue
                    // head gives a negative gap, which is passed to coerceAtLeast with 0.
                    return CoroutineUtils.coerceAtLeast(next.nanoTime - System.nanoTime(), 0L)
                }
            }
            return Long.MAX_VALUE
        }
        return 0L
    }

    /**
     * True only when the inherited queue, the delayed heap and _queue are all empty. A bare
     * Runnable in _queue counts as non-empty, and the closed marker counts as empty.
     */
    open fun isQueueEmpty(): Boolean {
        val unconfinedQueue = queue
        if (unconfinedQueue != null && unconfinedQueue.head != unconfinedQueue.tail) {
            return false
        }

        val heap = _delayed as DelayedTaskHeap?
        if (heap != null && heap._size != 0) {
            return false
        }

        return when (val currentQueue = _queue) {
            null -> true
            is LockFreeQueue<*> -> currentQueue.isEmpty()
            else -> currentQueue === SchedulerConstants.closedEmptyMarker
        }
    }

    fun enqueueTask(task: Runnable) {
        val currentThread: Thread
        if (addToQueue(task)) {
            currentThread = executingThread
            // A thread queuing work for itself needs no wake-up. Other threads unpark the
            // executing thread in case it is parked.
            if (Thread.currentThread() !== currentThread) {
                LockSupport.unpark(currentThread)
            }
        } else {
            // Tasks refused after shutdown go to FallbackExecutor rather than being dropped.
            FallbackExecutor.instance.enqueueTask(task)
        }
    }

    /**
     * Base class for delayed tasks
     */
    abstract class DelayedTask(@kotlin.jvm.JvmField var nanoTime: Long) : Runnable, Comparable<DelayedTask>, Disposable2, IndexedNode {
        /**
         * Starts at -1, and dispose passes it to the heap's removeAt.
         */
        override var index: Int = -1
        /**
         * Holds the owning heap, or removedTaskMarker once disposed, which blocks any later
         * insertion.
         */
        var heap: Any? = null

        /**
         * Compares by the sign of the difference so that ordering survives wraparound. For
         * example, Long.MAX_VALUE minus Long.MIN_VALUE overflows to -1, so MIN_VALUE sorts as
         * later.
         */
        override fun compareTo(other: DelayedTask): Int {
            val dTime = nanoTime - other.nanoTime
            return when {
                dTime > 0 -> 1
                dTime < 0 -> -1
                else -> 0
            }
        }

        /**
         * Locks the task and then its heap, the same order scheduleDelayedTask uses. It removes
         * the task only while next still points at a heap, then marks it removed so repeat calls
         * return early.
         */
        @Synchronized
        final override fun dispose() {
            val cur = heap
            if (cur === SchedulerConstants.removedTaskMarker) return // quick check
            val delayedHeap = cur as? DelayedTaskHeap
            if (delayedHeap != null) {
                synchronized(delayedHeap) {
                    if (next != null) {
                        delayedHeap.removeAt(index)
                    }
                }
            }
            heap = SchedulerConstants.removedTaskMarker
        }

        override var next: MinHeap<*>?
            get() = heap as? MinHeap<*>
            set(value) {
                // A disposed task can never rejoin a heap. The require throws
                // IllegalArgumentException.
                require(heap !== SchedulerConstants.removedTaskMarker) { "Failed requirement." }
                heap = value
            }

        override fun toString(): String = "Delayed[nanos=$nanoTime]"
    }

    class RunnableTask(
        nanos: Long,
        @kotlin.jvm.JvmField val runnable: Runnable
    ) : DelayedTask(nanos) {
        override fun run() = runnable.run()
        override fun toString(): String = super.toString() + runnable.toString()
    }

    inner class ContinuationTask(
        nanos: Long,
        @kotlin.jvm.JvmField val cont: CancellableResume<Unit>
    ) : DelayedTask(nanos) {
        /**
         * This is an inner class so that run can pass the enclosing dispatcher to
         * resumeUndispatched along with Unit.
         */
        override fun run() = with(cont) { resumeUndispatched(this@TaskQueueDispatcher, Unit) }
        override fun toString(): String = super.toString() + cont.toString()
    }

    /**
     * Drops both references without locking or closing anything, so any tasks they held are no
     * longer reachable from here.
     */
    fun resetQueues() {
        _queue = null
        _delayed = null
    }

    fun scheduleDelayedTask(now: Long, delayedTask: DelayedTask) {
        // Once completed, the task goes to FallbackExecutor with the same now.
        if (_isCompleted != 0) {
            FallbackExecutor.instance.scheduleDelayedTask(now, delayedTask)
            return
        }
        val heap = _delayed as DelayedTaskHeap?
        val currentHeap = heap ?: run {
            // The heap is created lazily. If another thread's CAS wins, its heap is read back and
            // used.
            delayedUpdater.compareAndSet(this, null, DelayedTaskHeap(now))
            _delayed!! as DelayedTaskHeap
        }

        var completed = false
        synchronized(delayedTask) {
            // A task disposed before scheduling is silently skipped.
            if (delayedTask.heap === SchedulerConstants.removedTaskMarker) {
                return
            }
            synchronized(currentHeap) {
                val head = currentHeap.peek()
                // Completion is checked again under the heap lock, so no task is added while
                // shutdown is draining the heap.
                if (_isCompleted != 0) {
                    completed = true
                } else {
                    // heap.time only moves forward. It becomes now for an empty heap; otherwise it
                    // takes the earlier of head.nanoTime and now, if that is later. A new task due
                    // before heap.time is pushed up to it. For example, with time 100, head 90 and
                    // now 120, victim is 90, time stays 100, and a task at 95 becomes 100.
                    if (head == null) {
                        currentHeap.time = now
                    } else {
                        val victim = if (head.nanoTime - now < 0) head.nanoTime else now
                        if (victim - currentHeap.time > 0) {
                            currentHeap.time = victim
                        }
                    }
                    if (delayedTask.nanoTime - currentHeap.time < 0) {
                        delayedTask.nanoTime = currentHeap.time
                    }
                    currentHeap.add(delayedTask)
                }
            }
        }

        if (completed) {
            FallbackExecutor.instance.scheduleDelayedTask(now, delayedTask)
            return
        }

        // If the new task is now the earliest, the executing thread is woken so that it can
        // shorten its wait.
        val head = _delayed as DelayedTaskHeap?
        if (head?.run {
                synchronized(this) {
                    peek()
                }
            } === delayedTask) {
            val onlyThread = executingThread
            if (Thread.currentThread() !== onlyThread) {
                LockSupport.unpark(onlyThread)
            }
        }
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableResume<Unit>) {
        val nanos = SchedulerConstants.millisToNanos(timeMillis)
        // Delays at or above this bound are never scheduled, so this method never resumes the
        // continuation for them.
        if (nanos < 4611686018427387903L) {
            val now = System.nanoTime()
            // The task is wrapped in DisposeOnCancel and registered as the continuation's cancel
            // handler.
            val task = ContinuationTask(now + nanos, continuation).also { continuation.registerCancelHandler(DisposeOnCancel(it)) }
            scheduleDelayedTask(now, task)
        }
    }

    override fun scheduleDelayedRunnable(timeMillis: Long, block: Runnable, context: ScopedContext): Disposable2 {
        // Uses CoroutineUtils.createDelayedHandle and bypasses this dispatcher's heap.
        return CoroutineUtils.createDelayedHandle(timeMillis, block, context)
    }

    override fun shutdown() {
        ThreadLocalEventLoop.threadLoop.set(null)

        // The flag is set before closing, so concurrent submissions start rerouting to
        // FallbackExecutor.
        _isCompleted = 1
        while (true) { // close the queue so that no new tasks are accepted
            val queue = _queue
            // An empty slot becomes the closed marker. A bare Runnable is first wrapped in a new
            // LockFreeQueue.
            when {
                queue === SchedulerConstants.closedEmptyMarker -> break
                queue == null -> if (queueUpdater.compareAndSet(this, null, SchedulerConstants.closedEmptyMarker)) break
                queue is LockFreeQueue<*> -> {
                    queue.close()
                    break
                }
                else -> {
                    queue as Runnable
                    val newQueue = LockFreeQueue<Runnable>(8, true)
                    newQueue.addLast(queue)
                    if (queueUpdater.compareAndSet(this, queue, newQueue)) break
                }
            }
        }
        // Run queued tasks until none is ready
        while (processNextEvent() <= 0) { /* spin */
        }

        // Hand the remaining delayed tasks to the fallback executor
        val blockingFrom = System.nanoTime()
        // Takes delayed tasks earliest first with removeAt(0) under the heap lock and hands them
        // all over with the same blockingFrom time.
        while (true) {
            val heap = _delayed as DelayedTaskHeap? ?: break
            val delayedTask = synchronized(heap) { if (heap._size > 0) heap.removeAt(0) else null }
            delayedTask ?: break
            FallbackExecutor.instance.scheduleDelayedTask(blockingFrom, delayedTask)
        }
    }

    /**
     * time is the floor that scheduleDelayedTask raises and uses to clamp new due times.
     */
    class DelayedTaskHeap(@kotlin.jvm.JvmField var time: Long) : MinHeap<DelayedTask>()
}
