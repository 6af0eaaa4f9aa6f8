/*
 * Disposable2 offered throwables via handle, which returns a Boolean; ERROR-level deprecation
 * makes Kotlin references fail to compile.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated("This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
@InternalCoroutinesApi
public interface ThrowableHandler : Disposable2 {

    @InternalCoroutinesApi
    public fun handle(throwable: Throwable): Boolean
}
