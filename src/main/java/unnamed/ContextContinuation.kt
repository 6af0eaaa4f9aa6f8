package unnamed

// Forwards results to [delegate] while reporting its own [context]
class ContextContinuation<in T>(
        private val delegate: Resumable<T>,
        override val context: ScopedContext
) : Resumable<T>, StackFrameCarrier {
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
