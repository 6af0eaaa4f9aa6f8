package unnamed

import kotlin.PublishedApi

/**
 * A key of thread-local elements, compared by its [threadLocal].
 *
 * 线程本地元素的键，按 [threadLocal] 比较。
 */
@PublishedApi
internal data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : ScopedContext.Key<ThreadLocalElement<*>>
