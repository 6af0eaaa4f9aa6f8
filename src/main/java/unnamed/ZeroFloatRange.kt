package unnamed

// Closed range whose start and end are both 0.0.
class ZeroFloatRange : ClosedBounds<Float> {
    override val start: Float get() = 0.0F

    override val endInclusive: Float get() = 0.0F

    override fun equals(other: Any?): Boolean = other is ZeroFloatRange

    override fun hashCode(): Int =
        start.hashCode() * 31 + endInclusive.hashCode()

    override fun toString(): String = "0.0..0.0"
}
