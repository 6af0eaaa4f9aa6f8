/*
 * Resumes an awaiting continuation once the job completes. It passes the job's final state either
 * as a value or as a failure with a recovered stack trace.
 */
package unnamed

class CompletionResumer<T>(
    job: JobImpl,
    private val continuation: AwaitContinuation<T>
) : JobNodeBase<JobImpl>(job) {
    //继续执行
    override fun invoke(cause: Throwable?) = resume(cause)


    override fun resume(cause: Throwable?) {
        val state = job.state
        // A Failure state resumes with its exception. Any other state is unboxed and cast to T
        // without a check.
        if (state is Failure)
            continuation.resumeWith(Result.failure(CoroutineUtils.recoverStackTrace(state.exception)))
        else
            continuation.resumeWith(Result.success(CoroutineStates.unboxState(state) as T))
    }

    override fun toString(): String =
            StringHelper2.newBuilderWith("ResumeAwaitOnCompletion[").append(continuation).append(']').toString()
}
