package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.channels.AbstractChannel
import kotlinx.coroutines.internal.UndeliveredElementException

/**
 * Channel that buffers at most one element and conflates all subsequent sends,
 * so that the receiver always gets the most recently sent element.
 * Previously sent elements that were not received **are lost**.
 * Every received element is delivered only once.
 *
 * 有一个缓冲区最多设置一个元素的Channel，并合并所有后续的发送调用，使接收器始终得到最新发送的元素。
 * 之前发送且未被接收的元素 **将丢失**。
 * 每个收到的元素只传递一次。
 */
open class ConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) :
    AbstractChannel<E>(onUndeliveredElement) {

    val lock = ReentrantLock()

    // holds ChannelBufferSymbols.EMPTY while nothing is buffered
    var value: Any? = ChannelBufferSymbols.EMPTY

    final override fun o0OO00O0(): Boolean = false
    final override fun oOoooOO0(): Boolean = value === ChannelBufferSymbols.EMPTY
    final override fun oO00oOo0(): Boolean = false
    final override fun oOoOoo00(): Boolean = false

    override fun o0Oo0O00(element: E): Any {
        var receive: ReceiveOrClosed<E>? = null
        lock.withLock {
            val closed = oO0OO()
            if (closed != null) return closed
            if (value === ChannelBufferSymbols.EMPTY) {
                loop@ while (true) {
                    val candidate = o0o0OOOO() ?: break@loop
                    if (candidate is Closed<*>) return candidate
                    val token = candidate.tryResumeReceive(element, null)
                    if (token != null) {
                        receive = candidate
                        break@loop
                    }
                }
            }
            if (receive == null) {
                val exception = updateValueLocked(element)
                if (exception != null) throw exception
                return ChannelBufferSymbols.OFFER_SUCCESS
            }
        }
        // hand received element to the receiver
        // 将收到的元素交给接收者
        receive!!.completeResumeReceive(element)
        return receive!!.offerResult()
    }

    // Replaces the buffered value; returns the exception thrown by the
    // undelivered-element handler for the replaced value, if any.
    // 替换缓冲的值；返回旧值的未投递处理函数抛出的异常（如果有）。
    fun updateValueLocked(element: Any?): UndeliveredElementException? {
        val old = value
        var exception: UndeliveredElementException? = null
        if (old !== ChannelBufferSymbols.EMPTY) {
            val onUndelivered = ooOOooOo
            if (onUndelivered != null) {
                exception = UndeliveredElements.callCatchingException(onUndelivered, old, null, 2)
            }
        }
        value = element
        return exception
    }

    override fun oOO0OOO0(receive: Receive<in E>): Boolean = lock.withLock {
        super.oOO0OOO0(receive)
    }

    override fun o0OOOOo(): Any? {
        lock.withLock {
            val value = value
            if (value === ChannelBufferSymbols.EMPTY) return oO0OO() ?: ChannelBufferSymbols.POLL_FAILED
            this.value = ChannelBufferSymbols.EMPTY
            return value
        }
    }

    override fun ooO00o0O(select: SelectInstance<*>): Any? {
        lock.withLock {
            val value = value
            if (value === ChannelBufferSymbols.EMPTY) return oO0OO() ?: ChannelBufferSymbols.POLL_FAILED
            if (!select.trySelect2()) return SelectSymbols.alreadySelected
            this.value = ChannelBufferSymbols.EMPTY
            return value
        }
    }

    override fun o000O0Oo(wasClosed: Boolean) {
        val exception = lock.withLock {
            updateValueLocked(ChannelBufferSymbols.EMPTY)
        }
        super.o000O0Oo(wasClosed)
        if (exception != null) throw exception
    }

    override fun O0OO00(): String = "(value=$value)"
}
