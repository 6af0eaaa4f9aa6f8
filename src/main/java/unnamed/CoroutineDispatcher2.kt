package unnamed

import java.io.Closeable
import java.util.concurrent.Executor

abstract class CoroutineDispatcher2 : DispatcherBase(), Closeable {
    abstract fun getExecutor(): Executor

    companion object {
        init {
            // Reads the topmost key of the base dispatcher key when the class is loaded
            val baseKey = DispatcherBase.Key
            baseKey.topmostKey
        }
    }
}
