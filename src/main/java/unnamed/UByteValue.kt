@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// equals and hashCode are the ones generated for the value class.
@SinceKotlin("1.5")
@WasExperimental(ExperimentalUnsignedTypes::class)
@JvmInline
value class UByteValue @PublishedApi internal constructor(private val data: Byte) : Comparable<UByteValue> {

	override operator fun compareTo(other: UByteValue): Int = data.toUByte().compareTo(other.data.toUByte())
	override fun toString(): String = data.toUByte().toString()
}
