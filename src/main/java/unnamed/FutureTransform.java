/*
 * Abstract Guava trusted future of O, also parameterized by I; it adds no members.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;

@GwtCompatible
public abstract class FutureTransform<I, O> extends AbstractFuture.TrustedFuture<O> {}
