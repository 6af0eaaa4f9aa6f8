/*
 * Declares untyped delegate read and write operations that take the owner and the property.
 */
package unnamed

interface PropertyDelegate {

    fun getValue(thisRef: Any?, property: KProperty<*>): Any?

    fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?)
}
