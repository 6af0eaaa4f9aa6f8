/*
 * Holds one shared NamedValue labeled NO_VALUE, exposed to Java as a static field.
 */
package unnamed

import kotlin.jvm.JvmField

object NoValueMarker {
    @JvmField
    val noValue = NamedValue("NO_VALUE")
}
