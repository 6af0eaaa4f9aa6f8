package unnamed

/**
 * Runs the wrapped function.
 */
class Function0Runnable(@JvmField val function: Function0<Unit>) : RunnableAction {
    override fun run() = function()
}
