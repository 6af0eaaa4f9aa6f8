package unnamed

object nb2 {
    @JvmField
    val baseContinuationName = try {
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    } catch (e: Throwable) {
        // Fallback in case of any reflection error
        "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
    }

    @JvmField
    val stackTraceRecoveryName = try {
        Class.forName("nb2").canonicalName
    } catch (e: Throwable) {
        // Fallback in case of any reflection error
        "kotlinx.coroutines.internal.StackTraceRecoveryKt"
    }
}
