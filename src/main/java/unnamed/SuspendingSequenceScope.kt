package unnamed

import kotlin.coroutines.RestrictsSuspension

/**
 * Receiver of a suspending sequence builder that produces values of type `T`.
 */
@RestrictsSuspension
public abstract class SuspendingSequenceScope<in T> {
    public abstract suspend fun yield(value: T)

    public abstract suspend fun yieldAll(iterator: Iterator<T>)
}
