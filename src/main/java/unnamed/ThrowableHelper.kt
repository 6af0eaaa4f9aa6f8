/*
 * Adds a suppressed exception by calling Throwable.addSuppressed, found once through reflection,
 * and does nothing when that method is absent. It also supplies ThreadRandom as its random source,
 * and both operations are open for overriding.
 */
package unnamed

import java.lang.reflect.Method
import kotlin.random.Random

open class ThrowableHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        AddSuppressedHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random = ThreadRandom()

    object AddSuppressedHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods

            // Only the overload with a single Throwable parameter matches; the field is null if
            // none is found.
            addSuppressedMethod = methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

            methods.find { it.name == "getSuppressed" }
        }
    }
}
