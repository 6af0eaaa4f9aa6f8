/*
 * Declares ValueHolder, which holds the JobState passed to its constructor.
 */
package unnamed

import kotlin.jvm.JvmField

class ValueHolder(@JvmField val store: JobState)
