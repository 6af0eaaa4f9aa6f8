/*
 * Models a parentless job state whose flag decides whether it prints as Active or New.
 */
package unnamed

class EmptyState(@JvmField val active: Boolean) : JobState {
    override val isActive: Boolean get() = active
    override val parent: ActiveEmptyNode? get() = null
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
