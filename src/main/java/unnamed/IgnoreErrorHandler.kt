/*
 * Parent cancellation check whose handleCancellation returns false for every cause.
 */
package unnamed

public class IgnoreErrorHandler constructor(
    jobNode: ScopedJob?
)  : ParentCancellationCheck(jobNode) 
{
    public override fun handleCancellation(cause:Throwable): Boolean
    {
        return false
    }
}
