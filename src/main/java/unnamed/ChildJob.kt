/*
 * Declares a job interface that exposes a child-job cancellation cause and is marked internal, so
 * any use outside internal code fails to compile.
 */
package unnamed

import java.util.concurrent.CancellationException

import kotlin.DeprecationLevel

import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "This is internal API and may be removed in the future releases")
@InternalCoroutinesApi
public interface ChildJob : Job {
    @InternalCoroutinesApi
    public fun getChildJobCancellationCause(): CancellationException
}
