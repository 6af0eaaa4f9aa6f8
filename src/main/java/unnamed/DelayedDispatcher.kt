package unnamed

/**
 * A dispatcher that also implements [DelaySupport].
 */
abstract class DelayedDispatcher : MainDispatcherBase(), DelaySupport {
    override fun invokeOnTimeout(time: Long, block: Runnable, context: CoroutineContextBase): DisposableHandle =
        CoroutineUtils.invokeOnTimeout(time, block, context)
}
