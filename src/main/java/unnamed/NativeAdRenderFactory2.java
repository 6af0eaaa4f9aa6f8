/*
 * Shared singleton factory that builds a new AdRenderer from the given context and parent on each
 * call; the ad type and the ad data do not affect the result.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class NativeAdRenderFactory2 implements INativeAdRenderFactory {
    public static final NativeAdRenderFactory2 instance = new NativeAdRenderFactory2();

    @Override
    public final INativeAdRender getNativeAdRender(int adtype, Context context, ViewGroup parent, NativeAd data) {
        return new AdRenderer(context, parent);
    }
}
