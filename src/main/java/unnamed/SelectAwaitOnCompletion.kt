/*
 * Completion handler for a select clause that waits on a job. When the job completes, it claims
 * the select, then either resumes it with the job's exception or runs block with the job's result.
 */
package unnamed

class SelectAwaitOnCompletion<T, R>(
    job: JobSupport,
    @JvmField val selectInstance: SelectInstance2<R>,
    @JvmField val block: Function2<T, SuspendContinuation<in R>, Any?>
) : JobNodeBase<JobSupport>(job) {
    override fun invoke(cause: Throwable?) {
        // trySelect lets only one clause win; if another clause already won, nothing happens here.
        if (selectInstance.trySelect()) {
            val state = job.currentState()
            if (state is Failure) {
                selectInstance.resumeSelectWithException(state.exception)
            } else {
                StdlibFacade.startCoroutineCancellable(
                    block,
                    JobStates.unboxState(state),
                    selectInstance.completion(),
                    null,
                    4
                )
            }
        }
    }

    override fun toString() = "SelectAwaitOnCompletion[$selectInstance]"
}
