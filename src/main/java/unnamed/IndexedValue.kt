/*
 * Immutable pairing of a value with its integer position, using data-class equality.
 */
package unnamed

public data class IndexedValue<out T>(public val index: Int, public val value: T)
