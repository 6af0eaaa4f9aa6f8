/*
 * Builds a main-looper dispatcher on a Handler and prefers an asynchronous one, whose messages are
 * not held back by sync barriers. createHandler tries the API 28 factory by reflection, then the
 * three-argument constructor, and finally a plain Handler. Any exception while the dispatcher is
 * built leaves mainDispatcher null instead of failing class initialization.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerContext

object MainHandlerFactory {

    private val mainDispatcher: DelayedDispatcher? = runCatching {
        HandlerContext(createHandler(Looper.getMainLooper(), async = true))
    }.getOrNull() as DelayedDispatcher?

    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            // On API 28 and above, a reflection failure here is not caught locally and propagates
            // to the caller.
            if (Build.VERSION.SDK_INT >= 28) {
                val factory = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // The factory is static, so invoke gets a null receiver.
                return factory.invoke(null, looper) as Handler
            }

            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // Passes a null Callback and true for the async flag.
                return constructor.newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // no async constructor: fall back to a synchronous handler below
            }
        }

        // Reached when async is false, or when the constructor lookup throws NoSuchMethodException
        // below API 28.
        return Handler(looper)
    }
}
