/*
 * Passes a coroutine exception to every handler loaded once when the file initializes, then always
 * to the current thread's uncaught-exception handler. A handler that throws is reported there too.
 * If it rethrew the original exception, that exception is reported as is. Otherwise a wrapping
 * RuntimeException is reported, with the original attached as suppressed.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler

val handlers: List<CoroutineExceptionHandler> = StdlibCompat.asSequence(ExceptionHandlerLoader.loadHandlers()).toList()

fun handleCoroutineException(context: JobContext, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val thread = Thread.currentThread()
            val uncaughtExceptionHandler = thread.uncaughtExceptionHandler
            val reported: Throwable
            if (exception === t) {
                reported = exception
            } else {
                reported = RuntimeException("Exception while trying to handle coroutine exception", t)
                StdlibCompat.addSuppressed(reported, exception)
            }
            uncaughtExceptionHandler.uncaughtException(thread, reported)
        }
    }
    val thread = Thread.currentThread()
    thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
}
