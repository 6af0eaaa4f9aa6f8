/*
 * Shared factory that the ad SDK calls to get a native ad renderer. Each call returns a new
 * NativeAdStyleRender built on the given context and container, whatever the style value or ad.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class NativeAdRenderFactoryImpl
        implements INativeAdRenderFactory {
    public static final NativeAdRenderFactoryImpl INSTANCE = new NativeAdRenderFactoryImpl();

    @Override
    public final INativeAdRender getNativeAdRender(int style, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        int pageState = NewQuickenActivity.pageState;
        return new NativeAdStyleRender(context, viewGroup);
    }
}
