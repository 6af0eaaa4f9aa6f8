/*
 * Job that is active from creation and attaches to the given parent. It records once whether any
 * ancestor reports being cancelled by its parent, and always reports cancellation as handled.
 */
package unnamed

open class ParentCancellationCheck(h: ScopedJob?) : JobCore(active = true), ChildJob2 {

    @JvmField
    val parentCancelling: Boolean = run {
        attachParentHandle(h)
        val handle = _parentHandle as ParentHandle?
        var next = (handle as? ChildCompletionHandle)?.job
        // Walks up the ChildCompletionHandle chain, stopping at the first ancestor answering true
        // or at a handle of another type.
        while (next != null) {
            if (next.isCancelledByParent()) return@run true
            next = ((next._parentHandle as ParentHandle?) as? ChildCompletionHandle)?.job
        }
        false
    }

    override fun isCancelledByParent(): Boolean {
        return parentCancelling
    }

    override fun isCancellationHandled(): Boolean {
        return true
    }

}
