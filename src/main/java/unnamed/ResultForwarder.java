/*
 * Casts the audit result to Boolean, passes it to the delegate, then tells the waterfall loader
 * that the result was handled. The cast runs first and the null check on the target runs second,
 * so either can throw before the delegate is called.
 */
package unnamed;

import java.util.Objects;

public final class ResultForwarder implements AuditModeHandler {
    public final AbstractWaterfallLoader target;
    public final AuditModeHandler delegate;

    public ResultForwarder(AbstractWaterfallLoader abstractWaterfallLoader, AuditModeHandler auditModeHandler) {
        this.target = abstractWaterfallLoader;
        this.delegate = auditModeHandler;
    }

    @Override
    public final void onResult(Object obj) {
        AbstractWaterfallLoader target = this.target;
        AuditModeHandler delegate = this.delegate;
        Boolean result = (Boolean) obj;
        Objects.requireNonNull(target);
        delegate.onResult(result);
        target.onAuditResultHandled();
    }
}
