/*
 * Shared factory that builds a fresh NativeAdRender, bound to the given context and parent view
 * group, on every call.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.defianttech.activity.DigDeeperActivity;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class DefaultNativeRenderFactory implements INativeAdRenderFactory {
    /**
     * The factory keeps no state, so one shared instance serves all callers.
     */
    public static final DefaultNativeRenderFactory instance = new DefaultNativeRenderFactory();

    @Override
    public final INativeAdRender getNativeAdRender(int type, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        int mode = DigDeeperActivity.mode;
        return new NativeAdRender(context, viewGroup);
    }
}
