package unnamed

/**
 * Implemented by anything that exposes a ScopedContext as its coroutine context.
 */
interface HasCoroutineContext {
    /**
     * The context of this scope.
     */
    val coroutineContext : ScopedContext
}
