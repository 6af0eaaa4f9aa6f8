package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * A [ValueEmitter] that is also a [ClauseRegistrar].
 *
 * 同时是 [ClauseRegistrar] 的 [ValueEmitter]。
 */
interface ChannelCore2 :
    ValueEmitter, ClauseRegistrar {
    /**
     * Offers the value and returns the result.
     * 提供值并返回结果。
     */
    fun offer(value: Any?): Boolean

    @ExperimentalCoroutinesApi
    fun cancelInternal()

    fun selectClauses() : SubCollector<Int>
}
