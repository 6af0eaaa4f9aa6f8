/*
 * Supplies native-ad renderers: each call returns a new AdRenderer on the given context and
 * container, ignoring the layout id and the ad data.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class PowerSavingAdRenderFactory implements INativeAdRenderFactory {

    /**
     * A single shared instance is enough because the factory holds no state.
     */
    public static final PowerSavingAdRenderFactory INSTANCE = new PowerSavingAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int adLayoutId, Context context, ViewGroup adContainer,
                                                   NativeAd nativeAd) {
        AdRenderer adRenderer = new AdRenderer(context, adContainer);
        return adRenderer;
    }

}
