/*
 * Runnable that resumes the continuation with UnitValue through resumeUndispatched, passing owner
 * as the dispatcher.
 */
package unnamed

class DispatchedResumeTask(
    @JvmField val owner: CoroutineDispatcher,
    @JvmField val continuation: CancellableResume<UnitValue>
) : Runnable {
    override fun run() = with(continuation) { owner.resumeUndispatched(UnitValue) }
}
