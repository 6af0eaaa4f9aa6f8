/*
 * An AdRenderer subclass adding nothing; it passes context and parent straight to its superclass.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native ad style of the memory-boost page (NativeAdRenderFactoryImpl): the function pages' style. */
public class NativeAdStyleRender extends AdRenderer {

    public NativeAdStyleRender(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
