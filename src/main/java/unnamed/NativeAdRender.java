/*
 * An AdRenderer subclass that only forwards context and parent to its superclass. It adds no
 * behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** The native ad style of the photo-recovery and short-video pages (DefaultNativeRenderFactory, ShortVideoAdRenderFactory): the function pages' style. */
public class NativeAdRender extends AdRenderer {

    public NativeAdRender(Context context, ViewGroup parent) {
        super(context, parent);
    }
}
