/*
 * Exposes Default, chosen by CoroutineContextUtils.useScheduler between DefaultScheduler and
 * CommonPool, and IO, taken from DefaultScheduler.IO.
 */
package unnamed

object DispatcherHolder2 {
    @JvmField
    val Default: CoroutineDispatcher = if (CoroutineContextUtils.useScheduler) DefaultScheduler else CommonPool

    @JvmField
    val IO: CoroutineDispatcher

    init {
        val unconfined = Unconfined
        IO = DefaultScheduler.IO
    }
}
