/*
 * Adapts a Kotlin lambda to an RxJava Action by calling it from run.
 */
package unnamed

import io.reactivex.functions.Action

class RunnableAction(private val action: () -> Unit): Action {

    override fun run() {
        action()
    }
}
