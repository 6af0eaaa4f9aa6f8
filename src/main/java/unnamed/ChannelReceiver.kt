/*
 * Receiving side of a channel of non-null elements: iteration, select clauses, a
 * closed-for-receive query, suspending and non-suspending receives, and cancellation. The
 * file-level suppression lets it use the compiler-internal LowPriorityInOverloadResolution
 * annotation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.internal.LowPriorityInOverloadResolution
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ObsoleteCoroutinesApi

public interface ChannelReceiver<out E : Any> {
    
    public operator fun iterator(): AsyncIterator<E>

    
    /**
     * The clause's element type is nullable, unlike onReceive below.
     */
    public val onReceiveOrNull: SelectClause<E?>
    
    public val isClosedForReceive: Boolean  

    
    @ObsoleteCoroutinesApi
    @Deprecated(
        message = "Deprecated in favor of receiveOrClosed and receiveOrNull extension",
        level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("receiveOrNull", "kotlinx.coroutines.channels.receiveOrNull")
    )
    /**
     * Lowers this member's priority when overloads are resolved, so a matching extension with the
     * same name is picked first.
     */
    @LowPriorityInOverloadResolution
    public suspend fun receiveOrNullLegacy(): E?

    
    @InternalCoroutinesApi
    public suspend fun awaitReceive() : ChannelResult<E>

    
    /**
     * Not a suspend function, so it can be called outside a coroutine; its result is nullable.
     */
    fun poll(): E?

    
    fun cancelChannel(cause: CancellationException?)

    
    public val onReceive: SelectClause<E>
}
