package unnamed

class ChildContinuation(job: ScopedJob, @JvmField val child: CancellableContinuation<*>) : HandleBase<ScopedJob>(job) {
    override fun invoke(cause: Any?): Any? {
        // A non-null cause that is not a Throwable fails this cast.
        onCancelled(cause as Throwable?)
        return Unit
    }

    override fun onCancelled(cause: Throwable?) {
        // The cause passed in is ignored; the one used is derived from the job.
        val causException = child.getContinuationCancellationCause(job)
        // In resume mode 2 the delegate may take over the cancellation; otherwise cancel and dispatch
        if (!(child.resumeMode == 2 && (child.continuation as? ChildHandle)?.childCancelled(causException) ?: false)) {
            child.cancel(causException)
            child.dispatchResume()
        }
    }

    override fun toString(): String = "ChildContinuation[$child]"
}
