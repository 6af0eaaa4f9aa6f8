/*
 * Single shared factory that renders every native ad in the result page style. The int argument
 * and the NativeAd are ignored, and each call returns a new ResultAdStyle bound to the given
 * context and container.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lorvaria.cleaner.module.home.boost.view.DeepCleanResultView;
import com.lorvaria.cleaner.module.home.resultpage.view.ResultAdStyle;
import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.INativeAdRenderFactory;

public final class ResultAdRenderFactory2 implements INativeAdRenderFactory {

    public static final ResultAdRenderFactory2 INSTANCE = new ResultAdRenderFactory2();

    @Override public final INativeAdRender getNativeAdRender(int i, Context context, ViewGroup viewGroup, NativeAd nativeAd) {
        int flag = DeepCleanResultView.sFlag;
        return new ResultAdStyle(context, viewGroup);
    }
}
