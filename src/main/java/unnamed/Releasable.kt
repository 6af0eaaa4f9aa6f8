/*
 * Single-method contract for objects that can be released.
 */
package unnamed

interface Releasable {
    fun release()
}
