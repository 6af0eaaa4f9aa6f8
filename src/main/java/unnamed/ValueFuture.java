/*
 * A future whose set and setException are public and simply delegate to the superclass, returning
 * its boolean result. @CanIgnoreReturnValue lets callers drop that result.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

@GwtCompatible
public final class ValueFuture<V> extends AbstractFuture.oo00ooOo<V> {

    @Override
    @CanIgnoreReturnValue
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    @CanIgnoreReturnValue
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
