package unnamed

open class ReportingContinuation(context: ScopedContext, active: Boolean) : AbstractCancellable<UnitResult>(context, active) {
    // Hands the failure over to the context's exception handling
    override fun handleJobException(exception: Throwable): Boolean {
        CoroutineUtils.handleCoroutineException(parentContext, exception)
        return true
    }
}
