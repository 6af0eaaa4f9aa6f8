package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * A handle that does nothing when disposed.
 */
@InternalCoroutinesApi
public object NonDisposableHandle : Disposable2, ThrowableHandler {
    /** Does not do anything. */
    override fun dispose() {}

    /** Returns `false`. */
    override fun handle(e: Throwable): Boolean = false

    /** Returns "NonDisposableHandle". */
    override fun toString(): String = "NonDisposableHandle"
}
