/*
 * Wraps an Int read as an unsigned 32-bit value. Example: data -1 prints as 4294967295 after
 * masking to a Long. It compares above 1 because flipping the sign bit maps it to Int.MAX_VALUE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.PublishedApi
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
public value class UnsignedInt @PublishedApi internal constructor
    (internal val data: Int) : Comparable<UnsignedInt> {

    // 无符号比较：翻转符号位后按有符号比较
    override fun compareTo(other: UnsignedInt): Int =
        (data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()
}
