package unnamed

object FlowDefaults {
    @JvmField
    val CONCURRENCY_LEVEL: Int = 0

    init {
        // The property is read, but its value is not stored
        CoroutineUtils.readSystemProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Int.MAX_VALUE)
    }
}
