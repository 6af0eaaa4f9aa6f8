/*
 * Lets a job's completion interrupt the thread that created this handler, using a small atomic
 * state machine on _state. detachFromParent registers the handler on the job. invoke, run on
 * completion, moves ACTIVE to INTERRUPTED, interrupts the thread, then marks INTERRUPT_WAITING.
 * dispose either moves ACTIVE to DISPOSED and drops the registration, or waits for an interrupt in
 * progress and then clears the interrupt flag. Every transition out of ACTIVE goes through
 * compare-and-set, so invoke and dispose can race without both succeeding.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class CancelHandler(
        val job: ScopedJob
) : (Throwable?) -> Unit {
    var disposable: Disposable2? = null

    @Volatile
    private var _state = ACTIVE

    /**
     * Captured at construction, so the handler must be created on the thread that should be
     * interrupted.
     */
    val thread: Thread = Thread.currentThread()

    companion object {
        const val ACTIVE = 0
        const val DISPOSED = 1
        const val INTERRUPTED = 2
        const val INTERRUPT_WAITING = 3

        private val STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelHandler::class.java, "_state")
    }

    override fun invoke(cause: Throwable?) {

        loop@ while (true) {
            val state = _state
            when (state) {
                ACTIVE -> {
                    if (!STATE_UPDATER.compareAndSet(this, ACTIVE, INTERRUPTED)) {
                        continue@loop
                    }

                    thread.interrupt()
                    // Set only after interrupt() returns, which tells a dispose spinning on
                    // INTERRUPTED that the interrupt has been delivered.
                    _state = INTERRUPT_WAITING
                    return
                }

                DISPOSED -> return
                INTERRUPTED, INTERRUPT_WAITING -> return
                else -> illegalState(state)
            }
        }
    }

    fun detachFromParent() {
        // Registers before reading the state. A DISPOSED state here falls through to illegalState,
        // so this must run before dispose.
        disposable = job.invokeOnCompletionHandler(true, true, this)

        while (true) {
            val state = _state
            when (state) {
                ACTIVE -> {
                    // Only confirms that the state is still active; no transition happens here.
                    if (!STATE_UPDATER.compareAndSet(this, ACTIVE, ACTIVE)) {
                        continue
                    }

                    return
                }

                INTERRUPTED, INTERRUPT_WAITING -> return
                else -> illegalState(state)
            }
        }
    }

    fun dispose() {
        loop@ while (true) {
            val state = _state
            when (state) {
                ACTIVE -> {
                    if (!STATE_UPDATER.compareAndSet(this, ACTIVE, DISPOSED)) {
                        continue@loop
                    }

                    disposable?.dispose()
                    return
                }

                // invoke is between its compare-and-set and its interrupt call, so this spins
                // until the state becomes INTERRUPT_WAITING.
                INTERRUPTED -> {
                    continue@loop
                }

                INTERRUPT_WAITING -> {
                    // Clears the calling thread's interrupt flag so the interrupt sent by invoke
                    // does not leak into later work on that thread.
                    Thread.interrupted()
                    return
                }

                else -> illegalState(state)
            }
        }
    }

    fun illegalState(state: Int): Nothing {
        throw IllegalStateException("Illegal state $state")
    }
}
