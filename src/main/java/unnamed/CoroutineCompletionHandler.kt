/*
 * Internal completion-handler contract. Deprecation at error level turns any use of it into a
 * compile error, and dispatch hands the handler a job parent.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface CoroutineCompletionHandler : ScopedJob {
    @InternalCoroutinesApi
    public fun dispatch(parent: JobParent)
}
