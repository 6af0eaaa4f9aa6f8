/*
 * A fixed head node: it reports that it is not removable, and removing it throws.
 */
package unnamed

internal open class SentinelNode : CancellableNode() {
    final override fun remove(): Boolean = throw IllegalStateException("head cannot be removed")
    override fun isRemovable(): Boolean = false
}
