/*
 * Supplies native-ad renderers: getNativeAdRender ignores the ad type and ad data and returns a
 * new AdRenderer bound to the given context and container on every call.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class AntivirusAdRenderFactory implements INativeAdRenderFactory {

    /**
     * One shared instance is enough because the factory holds no state of its own.
     */
    public static final AntivirusAdRenderFactory instance = new AntivirusAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int adType, Context context, ViewGroup adContainer,
                                                   NativeAd nativeAd) {
        final NewAntivirusActivity activity = NewAntivirusActivity.instance;
        AdRenderer adRenderer = new AdRenderer(context, adContainer);
        return adRenderer;
    }

}
