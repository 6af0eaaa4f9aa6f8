/*
 * Time source singleton that reads the JVM's monotonic System.nanoTime clock.
 */
package unnamed

object NanoTimeSource : TimeSourceBase() {
    override fun nanoTime(): Long = System.nanoTime()
}
