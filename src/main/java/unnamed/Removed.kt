/*
 * Wraps a CancellableNode; toString prints it as Removed[value].
 */
package unnamed

import kotlin.jvm.JvmField

class Removed(@JvmField val value: CancellableNode) {
    override fun toString(): String = "Removed[$value]"
}
