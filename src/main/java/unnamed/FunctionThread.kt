/*
 * Runs the given function on a new thread once start() is called.
 */
package unnamed

class FunctionThread(private val function: () -> Unit) : Thread() {

    override fun run() {
        function.invoke()
    }
}
