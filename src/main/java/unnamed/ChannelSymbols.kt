/*
 * Holds three shared NamedValue markers; @JvmField exposes each to Java as a static field.
 */
package unnamed

import kotlin.jvm.JvmField

/**
 * Named marker values.
 * 命名的标记值。
 */
object ChannelSymbols {
    @JvmField
    val NULL_SYMBOL = NamedValue("NULL")

    @JvmField
    val UNINITIALIZED_SYMBOL = NamedValue("UNINITIALIZED")

    @JvmField
    val DONE_SYMBOL = NamedValue("DONE")
}
