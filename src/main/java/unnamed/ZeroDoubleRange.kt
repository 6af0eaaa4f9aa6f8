/*
 * Closed Double range fixed at 0.0..0.0, and every instance equals every other instance.
 */
package unnamed

class ZeroDoubleRange : ClosedRangeType<Double> {
    override val start: Double 
        get() = 0.toDouble()
    override val endInclusive: Double
        get() = 0.toDouble()
    override fun equals(other: Any?): Boolean {
        return other is ZeroDoubleRange
    }
    override fun hashCode(): Int {
        // 0.0 hashes to 0, so the result is 31 * 0 + 0 = 0, matching the fixed start and end.
        var result = 0.toDouble().hashCode()
        result = 31 * result + 0.toDouble().hashCode()
        return result
    }
    override fun toString(): String {
        return "0.0..0.0"
    }
}
