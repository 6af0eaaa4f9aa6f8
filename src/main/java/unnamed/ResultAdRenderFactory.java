/*
 * Supplies a shared native-ad render factory that always builds a ResultAdStyle for the given
 * context and container, regardless of the requested style type or the ad.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.resultpage.view.ResultAdStyle;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

/**
 * 广告渲染工厂
 */
public final class ResultAdRenderFactory implements INativeAdRenderFactory {

    public static final ResultAdRenderFactory instance = new ResultAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int adStyleType, Context context, ViewGroup container, NativeAd nativeAd) {
        return new ResultAdStyle(context, container);
    }
}
