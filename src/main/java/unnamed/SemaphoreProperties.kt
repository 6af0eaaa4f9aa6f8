/*
 * Semaphore tuning values read from JVM system properties, defaulting to 100 spin cycles and
 * segment size 16, plus a fixed initial value of 0.
 */
package unnamed

object SemaphoreProperties {
    val maxSpinCycles: Int =
        CoroutineUtils.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100)

    val segmentSize: Int =
        CoroutineUtils.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16)

    val initialValue: Int = 0
}
