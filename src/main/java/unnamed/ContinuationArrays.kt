/*
 * A shared empty Continuation array, usable as a zero-length default without allocating.
 */
package unnamed

import kotlin.jvm.JvmField

@JvmField
val emptyContinuations: Array<Continuation<UnitValue>> = emptyArray()
