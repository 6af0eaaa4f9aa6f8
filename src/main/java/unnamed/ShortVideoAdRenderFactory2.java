/*
 * Singleton native-ad render factory that returns a new InteractionAdRender for the given context
 * and parent ViewGroup on every call; neither the ad type index nor the NativeAd result changes
 * which renderer is built.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class ShortVideoAdRenderFactory2 implements INativeAdRenderFactory {
    public static final ShortVideoAdRenderFactory2 INSTANCE = new ShortVideoAdRenderFactory2();

    @Override
    public final INativeAdRender getNativeAdRender(int i, Context context, ViewGroup viewGroup, NativeAd result) {
        int pageType = ShortVideoCleanActivity.pageType;
        return new InteractionAdRender(context, viewGroup);
    }
}
