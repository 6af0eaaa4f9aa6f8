/*
 * Exposes a given coroutine context as a scope, and builds its text from
 * CoroutineScope(coroutineContext=...).
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class ContextScope(context: CoroutineContext) : HasCoroutineContext {
    override val coroutineContext: CoroutineContext = context
    override fun toString(): String = StringHelper2.newBuilderWith("CoroutineScope(coroutineContext=$coroutineContext)").toString()
}
