package unnamed

/**
 * Runs the wrapped function.
 */
class Function0Runnable(@JvmField val function: Function0<Unit>) : io.reactivex.functions.Action {
    override fun run() = function()
}
