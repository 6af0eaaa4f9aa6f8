/*
 * Marks a channel as closed by acting as both a send waiter and a receive waiter. Its resume
 * attempts succeed at once with the resume token, and its completions do nothing. Any code that
 * meets it gets the object itself as both the offer result and the closed reason. It raises
 * closeCause, or a default closed-channel exception when closeCause is null.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.ClosedReceiveChannelException
import kotlinx.coroutines.channels.ClosedSendChannelException

/**
 * Represents closed channel.
 */
@Suppress("UNCHECKED_CAST")
class ClosedChannel<E>(@JvmField val closeCause: Throwable?) : SendWaiter<E>, ReceiveWaiter() {
    override val offerResult get() = this
    override val closedReason get() = this

    override fun tryResumeSend(node: CancellableNode.Preparation?): NamedValue? {
        // Completes the pending preparation's descriptor, if there is one, before it reports
        // success.
        node?.descriptor?.complete(node)
        return ResumeToken.RESUME_TOKEN
    }

    override fun completeResumeSend() {}
    override fun tryOfferValue(value: E, node: CancellableNode.Preparation?): NamedValue? = ResumeToken.RESUME_TOKEN
    override fun completeResumeReceive(value: E) {}
    val sendException: Throwable get() = closeCause ?: ClosedSendChannelException("Channel was closed")
    val receiveException: Throwable get() = closeCause ?: ClosedReceiveChannelException("Channel was closed")

    override fun resumeReceiveClosed(q: ClosedChannel<*>) {}
    override fun toString(): String = "Closed@${CoroutineUtils.hexAddress(this)}[$closeCause]"
}
