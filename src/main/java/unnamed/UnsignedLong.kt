package unnamed

@JvmInline
@WasExperimental(ExperimentalUnsignedTypes::class)
@SinceKotlin("1.5")
value class UnsignedLong @PublishedApi internal constructor(val value: Long) : Comparable<UnsignedLong> {
    // Flipping the sign bit makes signed comparison order the values as unsigned
    override operator fun compareTo(other: UnsignedLong): Int {
        val left = this.value xor Long.MIN_VALUE
        val right = other.value xor Long.MIN_VALUE
        return if (left < right) -1 else if (left == right) 0 else 1
    }

    override fun toString(): String {
        return if (this.value >= 0) {
            this.value.toString(10)
        } else {
            // Divide with remainder by 10 without unsigned division
            val quotient = (this.value ushr 1) / 10L shl 1
            val rem = this.value - quotient * 10L
            val div = if (rem >= 10L) quotient + 1L else quotient
            val digit = if (rem >= 10L) rem - 10L else rem
            div.toString(10) + digit.toString(10)
        }
    }
}
