package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

@Suppress("UNCHECKED_CAST")
open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = LockFreeQueueCore<E>(8, singleConsumer)

    val size: Int get() = (_cur as LockFreeQueueCore<E>).size

    fun close() {
        while (true) { // lock-free loop on cur
            val cur = _cur as LockFreeQueueCore<E>
            if (cur.close()) return // closed this copy -- done
            CUR.compareAndSet(this, cur, cur.next()) // move to next
        }
    }

    fun removeFirstOrNull(): E? {
        while (true) { // lock-free loop on cur
            val cur = _cur as LockFreeQueueCore<E>
            val res = cur.removeFirstOrNull()
            if (res !== LockFreeQueueCore.REMOVE_FROZEN) return res as E?
            // Frozen -- move to next
            CUR.compareAndSet(this, cur, cur.next())
        }
    }

    fun addLast(element: E): Boolean {
        while (true) { // lock-free loop on cur
            val cur = _cur as LockFreeQueueCore<E>
            when (cur.addLast(element)) {
                // added
                0 -> return true
                // frozen -- move to next
                1 -> CUR.compareAndSet(this, cur, cur.next())
                // closed
                2 -> return false
            }
        }
    }

    companion object {
        val CUR = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
