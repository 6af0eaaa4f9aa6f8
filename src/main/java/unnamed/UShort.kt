@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.ExperimentalUnsignedTypes
import kotlin.SinceKotlin
import kotlin.WasExperimental
import kotlin.jvm.JvmInline

/**
 * An unsigned 16-bit integer.
 * 
 * 16位无符号整数
 */
@JvmInline
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
public value class UShort @PublishedApi internal constructor(val value: Short) : Comparable<UShort> {
    
    /**
     * Compares this value with the specified value for order.
     * Returns zero if this value is equal to the specified other value, a negative number if it's less than other,
     * or a positive number if it's greater than other.
     * 
     * 与指定数值比较顺序。
     * 当此值等于指定的其它值时返回0，
     * 如果此值小于其它值则返回负数，
     * 如果此值大于其它值则返回正数。
     */
    override fun compareTo(other: UShort): Int = value.toInt() and 0xFFFF compareTo (other.value.toInt() and 0xFFFF)
    
    /**
     * Returns a string representation of this unsigned short as an unsigned decimal value.
     * 
     * 以无符号十进制值形式返回此无符号短整型的字符串表示形式。
     */
    override fun toString(): String = (value.toInt() and 0xFFFF).toString()
}
