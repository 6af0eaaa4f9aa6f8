/*
 * Empty abstract base class carrying the GWT-compatible marker.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public abstract class GwtSafeBase {
    public GwtSafeBase() {
    }
}
