/*
 * A handle registered on a parent job. On completion it dispatches the child with the parent, and
 * handle reports a child's cause to the parent's childCancelled.
 */
package unnamed

internal class ChildCompletionHandle(
        parent: JobSupport,
        @JvmField val childJob: CoroutineCompletionHandler
) : HandleBase<JobSupport>(parent), ThrowableHandler {
    override fun invoke(cause: Throwable?) {
        childJob.dispatch(job)
    }

    override fun handle(cause: Throwable): Boolean = job.childCancelled(cause)
    override fun toString(): String = StringHelper2.newBuilderWith("ChildHandle[").append(childJob).append(']').toString()
}
