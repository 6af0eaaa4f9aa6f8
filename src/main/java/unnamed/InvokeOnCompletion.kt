package unnamed

/**
 * Job node that passes the completion cause to [handler].
 */
class InvokeOnCompletion(
    job: Job,
    private val handler: (Throwable?) -> Unit
) : JobNodeImpl<Job>(job) {
    override fun invoke(cause: Throwable?) = handler.invoke(cause)
    override fun onCompletion(cause: Throwable?) = handler.invoke(cause)
    override fun toString() = "InvokeOnCompletion[${InvokeOnCompletion::class.java.simpleName}@${hexAddress}]"
}
