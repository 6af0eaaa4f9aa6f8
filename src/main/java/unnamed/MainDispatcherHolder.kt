/*
 * Chooses the Main coroutine dispatcher once, when the object initialises. It loads every
 * MainDispatcherFactory service, takes the one with the highest loadPriority, and asks it for a
 * dispatcher. With no factory, or a null dispatcher, it fails with IllegalStateException.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

@OptIn(InternalCoroutinesApi::class)
object MainDispatcherHolder {
    @JvmField
    val fastServiceLoader: Boolean =
            CoroutineUtils.systemProp("kotlinx.coroutines.fast.service.loader")?.toBoolean() ?: true

    @JvmField
    val mainDispatcher: MainCoroutineDispatcher = run {
        val factories: List<MainDispatcherFactory> = CoroutineUtils.loadServices(ClassLoaderProvider.getClassLoader()).toList()
        val factory = factories.maxByOrNull { it.loadPriority }
        if (factory != null) {
            val dispatcher = try {
                factory.createDispatcher(factories)
            } catch (e: Throwable) {
                // The factory gets a chance to report a hint before the original error is rethrown
                // unchanged.
                factory.hintOnError()
                throw e
            }
            if (dispatcher != null) return@run dispatcher
        }
        throw IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'")
    }
}
