/*
 * Immutable data holding a name, an open flag and two Int icons.
 */
package unnamed

data class PhonePartBean(val normalIc: Int, val selectIc: Int, val name: String, val isOpen: Boolean)
