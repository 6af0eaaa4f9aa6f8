package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * SDK 自带的原生广告渲染：宿主没有提供自定义渲染时使用（标题、描述、按钮、图标、大图；插屏另有关闭按钮与倒计时）
 */
public final class NativeAdLayFactory {

    private NativeAdLayFactory() {
    }

    public static INativeAdRender getNativeAdRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        DefaultRender render = new DefaultRender(context, container);
        render.setAdStyle(adStyle);
        return render;
    }

    public static IInteractionAdRender getInteractionRender(int adStyle, Context context, ViewGroup container, NativeAd<?> nativeAd) {
        DefaultRender render = new DefaultRender(context, container);
        render.setAdStyle(adStyle);
        return render;
    }

    public static class DefaultRender extends BaseFeedRender implements IInteractionAdRender {

        public DefaultRender(Context context, ViewGroup parent) {
            super(context, parent);
        }

        @Override
        public int getAdContainerLayout() {
            return R.layout.adcore3_native_ad_render;
        }

        @Override
        public TextView getAdTitleTV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_title);
        }

        @Override
        public TextView getDesTV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_desc);
        }

        @Override
        public TextView getBtnTV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_btn);
        }

        @Override
        public ImageView getIconIV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_icon);
        }

        @Override
        public ImageView getAdTagIV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_tag);
        }

        @Override
        public ImageView getBannerIV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_image);
        }

        @Override
        public ViewGroup getBannerContainer() {
            return mAdContainer.findViewById(R.id.adcore3_ad_banner_container);
        }

        @Override
        public View getClickView() {
            return getBtnTV();
        }

        @Override
        public View getCloseBtn() {
            return mAdContainer.findViewById(R.id.adcore3_ad_close);
        }

        @Override
        public TextView getCountdownTV() {
            return mAdContainer.findViewById(R.id.adcore3_ad_countdown);
        }

        @Override
        public void renderCountdownTime(int countdownTime) {
            getCountdownTV().setText(countdownTime > 0 ? String.valueOf(countdownTime) : "");
        }
    }
}
