/*
 * A counter stub that always reports zero and whose reset does nothing.
 */
package unnamed

object NoOpCounter : TaskContextHolder {
    override val value: Int get() = 0
    override fun reset() {}
}
