/*
 * Shared factory that ignores the ad type and the ad itself. It always returns a new
 * NativeAdStyleRender built on the given context and container, so every native ad rendered
 * through it uses that single style.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.noah.filemanager.activity.ImageFolderActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class NativeAdRenderFactory3 implements INativeAdRenderFactory {
    public static final NativeAdRenderFactory3 INSTANCE = new NativeAdRenderFactory3();

    @Override
    public final INativeAdRender getNativeAdRender(int nativeAdType, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        int stateFlag = ImageFolderActivity.stateFlag;
        return new NativeAdStyleRender(context, viewGroup);
    }
}
