/*
 * Adapts a java.util.Random, supplied by subclasses through impl, to the Kotlin Random API by
 * forwarding each call.
 */
package unnamed

import kotlin.random.Random

internal abstract class DelegatingRandom : Random() {
    abstract val impl: java.util.Random

    /**
     * Keeps the top bitCount bits of a 32-bit int, e.g. 8 keeps bits 31..24; the mask (-bitCount
     * shr 31) is all ones for positive bitCount and zero for 0.
     */
    override fun nextBits(bitCount: Int) = (impl.nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    override fun nextBoolean(): Boolean = impl.nextBoolean()
    override fun nextBytes(array: ByteArray): ByteArray = array.apply { impl.nextBytes(array) }

    override fun nextDouble(): Double = impl.nextDouble()
    override fun nextFloat(): Float = impl.nextFloat()
    override fun nextInt(): Int = impl.nextInt()

    override fun nextLong(): Long = impl.nextLong()
    override fun nextInt(until: Int): Int = impl.nextInt(until)
}
