/*
 * Adapts a no-argument Kotlin function to Runnable and ignores its return value.
 */
package unnamed

class FunctionRunnable(@JvmField val function: Function0<*>) : Runnable {
    override fun run() {
        function.invoke()
    }
}
