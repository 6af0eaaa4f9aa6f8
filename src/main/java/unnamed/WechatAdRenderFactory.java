/*
 * Singleton native-ad render factory that returns a new InteractionAdRender for the given context
 * and parent ViewGroup on every call, whatever the ad type index or NativeAd result.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.weixin.WechatCleanActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class WechatAdRenderFactory implements INativeAdRenderFactory {
    public static final WechatAdRenderFactory INSTANCE = new WechatAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int i, Context context, ViewGroup viewGroup, NativeAd result) {
        String tag = WechatCleanActivity.TAG;
        return new InteractionAdRender(context, viewGroup);
    }
}
