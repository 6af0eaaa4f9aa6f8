/*
 * Gives the ad core a native-ad rendering hook through one shared INSTANCE. Each request is
 * answered with a new AdRenderer built from the host context and the parent view group.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.AutoFuncationResultActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class AutoCleanResultAdRenderFactory implements INativeAdRenderFactory {
    public static final AutoCleanResultAdRenderFactory INSTANCE =
        new AutoCleanResultAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(
        int type,
        Context context,
        ViewGroup parent,
        NativeAd nativeAd
    ) {
        AutoFuncationResultActivity.Companion companion = AutoFuncationResultActivity.Companion;
        // The type code and the NativeAd are not read, so every ad gets the same kind of renderer,
        // tied only to the given context and parent.
        return new AdRenderer(context, parent);
    }
}
