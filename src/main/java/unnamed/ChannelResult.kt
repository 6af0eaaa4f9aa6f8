/*
 * Wraps one value, or a Closed marker with an optional cause, in a result type. Equality and
 * hashing are based on that value, and toString prints either Closed(cause) or Value(value).
 */
package unnamed

import kotlin.jvm.JvmField

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
public class ChannelResult<out T> public constructor(@JvmField public val value: Any?) {

    /**
     * Two Closed markers are equal when their causes are equal or both null, and a null cause
     * hashes to 0.
     */
    public class Closed(
        @JvmField public val cause: Throwable?
    ) {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause?.hashCode() ?: 0
        override fun toString(): String = "Closed(${cause})"
    }

    override fun equals(other: Any?): Boolean = other is ChannelResult<*> && value == other.value
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = when (value) {
        is Closed -> value.toString()
        else -> "Value($value)"
    }
}
