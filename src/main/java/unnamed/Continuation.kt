package unnamed

/**
 * A point at which a coroutine can be resumed with a value of type `T`.
 *
 * @param T the type of value that can be used to resume the coroutine.
 */
@SinceKotlin("1.3")
interface Continuation<in T> {
    /**
     * The context of the coroutine that corresponds to this continuation.
     */
    val context: ScopedContext

    /**
     * Resumes the corresponding coroutine with a successful or failed [result].
     */
    fun resumeWith(result: Result<T>)
}
