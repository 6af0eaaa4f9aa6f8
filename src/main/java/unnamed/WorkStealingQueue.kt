/*
 * A per-worker task queue made of one last-scheduled slot plus a 128-slot ring buffer. The ring
 * uses ever-growing producer and consumer indices, masked with 127 to pick a slot. offer fills the
 * slot or the ring, poll and pollLastScheduled drain them, and the steal methods move a victim's
 * slot task or a blocking task (taskMode 1) into this queue. Every write to the volatile fields
 * goes through the companion's atomic field updaters.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class WorkStealingQueue {
    /**
     * Has 128 slots, but offerToBuffer refuses new tasks once 127 are held.
     */
    @JvmField
    val buffer: AtomicReferenceArray<QueuedTask?> = AtomicReferenceArray(128)

    /**
     * Holds one task outside the ring. A non-queued offer replaces it.
     */
    @Volatile
    private var lastScheduledTask: Any? = null

    /**
     * The difference producerIndex minus consumerIndex is the element count. It stays correct even
     * after integer wraparound.
     */
    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    /**
     * Counts the mode-1 tasks in the ring, so the steal scan can stop early.
     */
    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Each updater finds its field by name through reflection, so the field must stay volatile and
     * keep that exact name.
     */
    companion object {
        @JvmField
        val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<WorkStealingQueue, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(WorkStealingQueue::class.java, Any::class.java, "lastScheduledTask")

        @JvmField
        val producerIndexUpdater: AtomicIntegerFieldUpdater<WorkStealingQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue::class.java, "producerIndex")

        @JvmField
        val consumerIndexUpdater: AtomicIntegerFieldUpdater<WorkStealingQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue::class.java, "consumerIndex")

        @JvmField
        val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<WorkStealingQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue::class.java, "blockingTasksInBuffer")
    }

    /**
     * Atomically empties the slot and falls back to the ring only if the slot was empty.
     */
    fun pollLastScheduled(): QueuedTask? {
        val lastScheduled = lastScheduledTaskUpdater.getAndSet(this, null) as QueuedTask?
        return lastScheduled ?: poll()
    }

    /**
     * Claims a slot by CAS on consumerIndex; a losing thread retries. Example: consumer 5 and
     * producer 7 read slot 5. If a stealer has already nulled that slot, the loop moves on to the
     * next index.
     */
    fun poll(): QueuedTask? {
        while (true) {
            val cIndex = this.consumerIndex
            val pIndex = this.producerIndex
            if (cIndex - pIndex == 0) {
                return null
            }

            val idx = cIndex and (128 - 1)
            if (consumerIndexUpdater.compareAndSet(this, cIndex, cIndex + 1)) {
                val element = buffer.getAndSet(idx, null)
                if (element != null) {
                    if (element.context.taskMode() == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    return element
                }
            }
        }
    }

    fun bufferSize(): Int {
        return this.producerIndex - this.consumerIndex
    }

    /**
     * Adds task to the queue; with [queue] set it goes straight into the buffer,
     * otherwise it replaces the last scheduled task, which then goes into the buffer.
     * Returns the task that did not fit into the buffer, or null.
     */
    fun offer(task: QueuedTask, queue: Boolean): QueuedTask? {
        if (queue) {
            return this.offerToBuffer(task)
        } else {
            val lastScheduled = lastScheduledTaskUpdater.getAndSet(this, task) as QueuedTask?
            if (lastScheduled != null) {
                return this.offerToBuffer(lastScheduled)
            } else {
                return null
            }
        }
    }

    fun offerToBuffer(task: QueuedTask): QueuedTask? {
        // task mode 1 marks a blocking task
        if (task.context.taskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }

        // Example: producer 200 and consumer 73 give 127 elements, so the task is handed back to
        // the caller.
        if (bufferSize() == 127) {
            return task
        } else {
            // Example: producerIndex 130 maps to slot 2.
            val idx = this.producerIndex and (128 - 1)
            // Spin loop here until consumer takes it out
            while (this.buffer.get(idx) != null) {
                Thread.yield()
            }

            // The task is stored before producerIndex grows, so a consumer that sees the new index
            // finds the slot filled.
            this.buffer.lazySet(idx, task)
            producerIndexUpdater.incrementAndGet(this)
            return null
        }
    }

    /**
     * Returns -2 when there is nothing to take, or when blockingOnly is set and the victim's task
     * is not mode 1. Returns the nanoseconds still to wait when the task is younger than
     * stealResolutionNanos; a resolution of 100000 and an age of 40000 return 60000. Returns -1
     * after moving the task into this queue's slot, which may push this queue's previous slot task
     * into its ring. The CAS retries if the victim's slot changed meanwhile.
     */
    fun tryStealLastScheduled(victim: WorkStealingQueue, blockingOnly: Boolean): Long {
        var lastScheduled: QueuedTask
        do {
            lastScheduled = victim.lastScheduledTask as QueuedTask? ?: return -2L
            if (blockingOnly && lastScheduled.context.taskMode() != 1) {
                return -2L
            }
            val time = SchedulerTimer.timer.nanoTime() - lastScheduled.submissionTime
            val resolution = SchedulerTimer.stealResolutionNanos
            if (time < resolution) {
                return resolution - time
            }
        } while (!lastScheduledTaskUpdater.compareAndSet(victim, lastScheduled, null))
        offer(lastScheduled, false)
        return -1L
    }

    /**
     * Scans the victim's ring from a snapshot of its indices and takes the first mode-1 task.
     * Nulling the slot by CAS makes the victim's poll skip it. If none is found, it falls back to
     * stealing the victim's slot task, blocking tasks only.
     */
    fun tryStealFromBlockingQueue(victim: WorkStealingQueue): Long {
        var cIndex = victim.consumerIndex
        val pIndex = victim.producerIndex
        val bufferAllocation = victim.buffer

        while (cIndex != pIndex && victim.blockingTasksInBuffer != 0) {
            val idx = cIndex and (128 - 1)
            val task = bufferAllocation.get(idx)
            if (task != null && task.context.taskMode() == 1 && bufferAllocation.compareAndSet(
                    idx,
                    task,
                    null
                )
            ) {
                blockingTasksInBufferUpdater.decrementAndGet(victim)
                offer(task, false)
                return -1L
            }
            ++cIndex
        }
        return tryStealLastScheduled(victim, true)
    }

    /**
     * Counts the slot task, if any, plus the ring.
     */
    fun size() = lastScheduledTask?.let { 1 + bufferSize() } ?: bufferSize()
}
