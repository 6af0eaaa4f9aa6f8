/*
 * Shared marker values and a helper that throws for operations that are not implemented.
 */
package unnamed

object Markers {
    @JvmField
    val REHASH = NamedValue("REHASH")

    @JvmField
    val NULL_VALUE = ValueBox(null)

    @JvmField
    val TRUE_VALUE = ValueBox(true)

    @JvmStatic
    fun throwNotImplemented(): Nothing {
        throw UnsupportedOperationException("not implemented")
    }
}
