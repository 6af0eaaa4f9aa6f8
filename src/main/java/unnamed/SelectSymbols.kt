/*
 * Shared markers, each a NamedValue with its own label, plus one AtomicNumberHolder, all created
 * once when SelectSymbols first loads.
 */
package unnamed

object SelectSymbols {
    @JvmField
    val notSelected: Any = NamedValue("NOT_SELECTED")
    @JvmField
    val alreadySelected: Any = NamedValue("ALREADY_SELECTED")
    @JvmField
    val undecided: Any = NamedValue("UNDECIDED")
    @JvmField
    val resumed: Any = NamedValue("RESUMED")
    @JvmField
    val empty: AtomicNumberHolder = AtomicNumberHolder()
}
