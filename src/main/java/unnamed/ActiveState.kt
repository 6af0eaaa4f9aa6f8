/*
 * Singleton PendingState with no data whose toString gives Active.
 */
package unnamed

object ActiveState : PendingState {
    override fun toString(): String = "Active"
}
