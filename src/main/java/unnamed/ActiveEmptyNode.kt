/*
 * An empty job state that always reports itself active and acts as its own parent.
 */
package unnamed

internal class ActiveEmptyNode : SentinelNode(), JobState {
    override fun toString(): String = super.toString()
    override val isActive: Boolean get() = true
    override val parent: ActiveEmptyNode get() = this
}
