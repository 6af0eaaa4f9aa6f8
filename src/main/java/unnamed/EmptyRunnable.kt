/*
 * Provides one shared Runnable whose run does nothing, for no-op tasks.
 */
package unnamed

object EmptyRunnable : Runnable {
    override fun run() { }
}
