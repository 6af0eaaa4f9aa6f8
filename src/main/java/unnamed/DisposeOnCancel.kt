package unnamed

/**
 * Disposes the specified handle when this job is cancelled.
 *
 * 当任务取消时，销毁指定的句柄。
 */
class DisposeOnCancel2(val handle: Disposable2) :
    AbstractJobBase() {
    override fun invoke(cause: Throwable?): Unit {
        handle.dispose()
        return Unit
    }
    override fun onCancelled(cause: Throwable?) = handle.dispose()
    override fun toString(): String = "DisposeOnCancel[$handle]"
}
