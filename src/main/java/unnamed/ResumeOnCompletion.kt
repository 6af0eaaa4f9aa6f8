/*
 * Job completion node that resumes its continuation with Unit however the job ends.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Resumes the continuation when the job completes.
 */
class ResumeOnCompletion(
        job: ScopedJob,
        val continuation: Continuation<Unit>
) : JobNodeBase<ScopedJob>(job) {
    override fun invoke(cause: Throwable?) = onComplete(cause)

    /**
     * The cause is ignored, so failure or cancellation still resumes normally, not with an
     * exception.
     */
    override fun onComplete(cause: Throwable?) {
        continuation.resumeWith(Result.success(Unit))
    }

    override fun toString(): String = "ResumeOnCompletion[$continuation]"
}
