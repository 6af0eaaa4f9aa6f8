/*
 * Singleton SharingStrategy that also exposes the compile-time constant ZERO, equal to 0.
 */
package unnamed

object Constants2 : SharingStrategy {
    const val ZERO = 0
}
