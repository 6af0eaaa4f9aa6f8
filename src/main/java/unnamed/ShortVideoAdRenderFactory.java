/*
 * Supplies native-ad renderers through the single shared FACTORY instance. Each call builds a new
 * NativeAdRender from the context and wrapper, and style and ad are not passed to it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

/**
 * 原生广告渲染工厂
 */
public final class ShortVideoAdRenderFactory implements INativeAdRenderFactory {

    public static final ShortVideoAdRenderFactory FACTORY = new ShortVideoAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int style, Context context, ViewGroup wrapper, NativeAd ad) {
        int sourceType = ShortVideoCleanActivity.sourceType;
        return new NativeAdRender(context, wrapper);
    }
}
