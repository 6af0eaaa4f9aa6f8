/*
 * Defines one shared Symbol marker named RESUME_TOKEN, exposed as a static field.
 */
package unnamed

import kotlin.jvm.JvmField

@JvmField
val RESUME_TOKEN: Symbol = Symbol("RESUME_TOKEN")
