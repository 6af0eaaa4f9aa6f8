/*
 * Offers one shared factory instance that returns a new InteractionAdRender, built from the given
 * context and container, for any position and ad.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.web.CleanerCommonWebActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class NativeAdRenderFactoryImpl2 implements INativeAdRenderFactory {
    /**
     * The class keeps no fields, so one instance can serve every caller.
     */
    public static final NativeAdRenderFactoryImpl2 INSTANCE = new NativeAdRenderFactoryImpl2();

    @Override
    public final INativeAdRender getNativeAdRender(int pos, Context activity, ViewGroup container, NativeAd mNativeAd) {
        int adStyleIndex = CleanerCommonWebActivity.adStyleIndex;
        return new InteractionAdRender(activity, container);
    }
}
