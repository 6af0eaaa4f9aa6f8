/*
 * Abstract AbstractFuture subclass that adds no members, marked emulated for GWT.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.util.concurrent.AbstractFuture;

@GwtCompatible(emulated = true)
public abstract class gi0<V> extends AbstractFuture<V> {

}
