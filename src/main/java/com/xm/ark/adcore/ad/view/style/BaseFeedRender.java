package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.List;

/**
 * 信息流广告渲染：标题、描述、按钮、图标、大图，点击区域交给广告注册
 */
public abstract class BaseFeedRender extends BaseNativeAdRender {

    public BaseFeedRender(Context context, ViewGroup parent) {
        super(context, parent);
    }

    public abstract TextView getAdTitleTV();

    public abstract TextView getDesTV();

    public abstract TextView getBtnTV();

    public abstract ImageView getIconIV();

    public abstract ImageView getAdTagIV();

    public abstract ImageView getBannerIV();

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        super.setNativeDate(nativeAd);
        if (nativeAd == null) {
            return;
        }
        setText(getAdTitleTV(), nativeAd.getTitle());
        setText(getDesTV(), nativeAd.getDescription());
        setText(getBtnTV(), nativeAd.getBtnText());
        ImageView adTag = getAdTagIV();
        if (adTag != null && nativeAd.getAdTag() != 0) {
            adTag.setImageResource(nativeAd.getAdTag());
        }
        loadImage(getIconIV(), nativeAd.getIconUrl());
        List<String> images = nativeAd.getImageUrlList();
        loadImage(getBannerIV(), images != null && !images.isEmpty() ? images.get(0) : null);
        View clickView = getClickView();
        nativeAd.registerView(mAdContainer, clickView != null ? clickView : mAdContainer);
    }

    private static void setText(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    protected void loadImage(ImageView view, String url) {
        if (view != null && url != null) {
            Glide.with(view).load(url).into(view);
        }
    }
}
