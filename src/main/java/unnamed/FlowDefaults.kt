/*
 * Reads the default flow concurrency level from a system property once, at initialization.
 */
package unnamed

object FlowDefaults {
    @JvmField
    val CONCURRENCY_LEVEL: Int

    init {
        CONCURRENCY_LEVEL = CoroutineUtils.readSystemProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
