/*
 * Holds the processor count available to the JVM, read once when the object is first used.
 */
package unnamed

internal object CpuInfo {

    val CPU_COUNT = Runtime.getRuntime().availableProcessors()

}
