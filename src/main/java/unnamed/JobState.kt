/*
 * Exposes whether a job is active and its parent node, which may be null.
 */
package unnamed

public interface JobState {
    public val isActive: Boolean
    public val parent: ActiveEmptyNode?
}
