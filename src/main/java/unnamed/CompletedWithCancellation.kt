/*
 * Pairs a result with a cancellation callback, with value equality: two instances match when both
 * their results and their callbacks compare equal.
 */
package unnamed

class CompletedWithCancellation(
        @JvmField val result: Any?,
        @JvmField val onCancellation: (cause: Throwable) -> UnitResult
) {
    override fun equals(other: Any?): Boolean =
            this === other || other is CompletedWithCancellation && result == other.result && onCancellation == other.onCancellation

    override fun hashCode(): Int {
        // A null result hashes as 0.
        val resultHash = result?.hashCode() ?: 0
        return resultHash * 31 + onCancellation.hashCode()
    }

    override fun toString(): String = "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
}
