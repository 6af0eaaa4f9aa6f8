/*
 * Holds one shared DelaySupport instance, taken from DefaultDelayExecutor when the object loads.
 */
package unnamed

object DispatcherHolder {
    @JvmField
    val dispatcher: DelaySupport = DefaultDelayExecutor.instance
}
