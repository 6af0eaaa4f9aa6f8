/*
 * Singleton native-ad render factory that returns a new NativeAdStyleRender built from the given
 * context and parent ViewGroup on every call, without consulting the ad type index or the NativeAd
 * result.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.noah.filemanager.activity.MimeTypesActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class DefaultNativeAdRenderFactory implements INativeAdRenderFactory {
    /**
     * One stateless instance serves every caller, so no per-call state may be added here.
     */
    public static final DefaultNativeAdRenderFactory INSTANCE = new DefaultNativeAdRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int i, Context context, ViewGroup viewGroup, NativeAd result) {
        MimeTypesActivity.Companion companion = MimeTypesActivity.Companion;
        return new NativeAdStyleRender(context, viewGroup);
    }
}
