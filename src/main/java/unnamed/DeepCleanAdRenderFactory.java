/*
 * Gives the ad core a native-ad render factory, exposed as one shared INSTANCE, that builds a new
 * AdRenderer from the supplied context and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class DeepCleanAdRenderFactory implements INativeAdRenderFactory {

    public static final DeepCleanAdRenderFactory INSTANCE = new DeepCleanAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int type, Context context, ViewGroup parent, NativeAd nativeAd) {
        // The ad type and the NativeAd do not affect the result.
        return new AdRenderer(context, parent);
    }

}
