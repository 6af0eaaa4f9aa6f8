/*
 * Job that is also a channel. Every send, receive, poll, offer, close and select clause is
 * forwarded to the wrapped delegate, while the job side tracks cancellation. Cancelling turns the
 * cause into a CancellationException, cancels the delegate with it and then cancels this job.
 * Completion of the job also cancels the delegate.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.JobCancellationException

internal open class DelegatingChannelJob(context: ScopedContext, val delegate: ChannelConfig) :
    AbstractCancellable(context, true), ExtendedChannel, ChannelConfig {

    override val isActive: Boolean
        get() = super.isActive

    override fun iterator(): AsyncIterator = delegate.iterator()

    override fun cancelInternal(cause: Throwable) {
        // The same converted exception goes to both the delegate and the job, so both report one
        // cause.
        val cancellation = cause.toCancellationException()
        delegate.cancel(cancellation)
        cancelImpl(cancellation)
    }

    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        delegate.invokeOnClose(handler)
    }

    override fun onCompletionValue(value: Any?) {
        CoroutineUtils.cancelJob(delegate)
    }

    override val isClosedForReceive: Boolean
        get() = delegate.isClosedForReceive

    override suspend fun awaitReceive(): Any = delegate.awaitReceive()

    override val onReceiveClause: SelectClause<ConsumedMessage>
        get() = delegate.onReceiveClause

    override suspend fun receiveOrNullLegacy(): Any? =
        delegate.receiveOrNullLegacy()

    override fun close(cause: Throwable?): Boolean = delegate.close(cause)

    override fun handleClosureFailure(cause: Throwable, closed: Boolean) {
        // If the delegate does not accept the close and the job was not already closed, the cause
        // is passed to CoroutineUtils.handleUndeliveredException with the context instead of being
        // dropped.
        if (!delegate.close(cause) && !closed)
            CoroutineUtils.handleUndeliveredException(context, cause)
    }

    override val asChannelSender: ChannelSender<Any?>
        get() = this

    override fun offer(message: Any): Boolean =
        delegate.offer(message)

    final override fun cancel(cause: CancellationException?) {
        // A null cause is replaced by a JobCancellationException that uses the default message and
        // refers to this job, so cancelInternal always gets a non-null cause.
        cancelInternal(cause ?: JobCancellationException(defaultMessage(), null, this))
    }

    override val onReceiveOrNullClause: SelectClause<ConsumedMessage?>
        get() = delegate.onReceiveOrNullClause

    override suspend fun send(message: Any) =
        delegate.send(message)

    override fun poll(): Any? =
        delegate.poll()

}
