package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import java.util.Map;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 原生广告渲染基类：按 getAdContainerLayout() 填充出广告视图
 */
public abstract class BaseNativeAdRender implements INativeAdRender {

    protected final Context mContext;
    protected final ViewGroup mAdContainer;
    protected NativeAd<?> mNativeAd;
    protected int adStyle;
    protected boolean shakeEnable;
    protected boolean enableDownloadGuide;
    protected boolean wrapHeight;
    protected boolean displayMarquee;
    protected Map<String, String> extraInfos;

    public BaseNativeAdRender(Context context, ViewGroup parent) {
        mContext = context;
        mAdContainer = (ViewGroup) LayoutInflater.from(context).inflate(getAdContainerLayout(), parent, false);
    }

    @LayoutRes
    public abstract int getAdContainerLayout();

    @Override
    public ViewGroup getAdContainer() {
        return mAdContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        mNativeAd = nativeAd;
    }

    public NativeAd<?> getNativeADData() {
        return mNativeAd;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        this.enableDownloadGuide = enable;
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        this.wrapHeight = wrapHeight;
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        this.displayMarquee = displayMarquee;
    }

    public void setExtraInfos(Map<String, String> extraInfos) {
        this.extraInfos = extraInfos;
    }
}
