/*
 * Declares a type that exposes its callable members as Kotlin reflection callables.
 */
package unnamed

import kotlin.reflect.KCallable

interface MembersOwner {
    public val members: Collection<KCallable<*>>
}
