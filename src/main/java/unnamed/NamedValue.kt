/*
 * Wraps one string; toString returns that string unchanged.
 */
package unnamed

class NamedValue(@JvmField val value: String) {
    override fun toString() = value
}
