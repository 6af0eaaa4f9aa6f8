package unnamed

import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Dispatcher that describes itself as "Dispatchers.Main" or "Dispatchers.Main.immediate"
 * when it is the loaded main dispatcher or its immediate variant.
 */
public abstract class MainCoroutineDispatcher : CoroutineDispatcher() {

    public abstract val immediate: MainCoroutineDispatcher

    @OptIn(InternalCoroutinesApi::class)
    override fun toString(): String {
        val desc = describeSpecial()
        desc?.let { return it }
        return "${javaClass.simpleName}@${CoroutineUtils.identityHex(this)}"
    }

    /**
     * Returns the special name of the main dispatcher or its immediate variant, or null for any other instance.
     */
    @InternalCoroutinesApi
    public fun describeSpecial(): String? {
        val defaultDispatcher = DispatcherHolder2.Default
        val main = MainDispatcherLoader.dispatcher
        if (this === main) {
            return "Dispatchers.Main"
        }
        val immediateMain = try {
            main.immediate
        } catch (e: UnsupportedOperationException) {
            null
        }
        if (this === immediateMain) {
            return "Dispatchers.Main.immediate"
        }
        return null
    }
}
