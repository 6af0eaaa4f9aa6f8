package unnamed

/** Small Kotlin helpers the app's files share. */
object CoroutineUtils {
    /** A value made by [initializer] on first use, then kept. */
    @JvmStatic
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
}
