package com.xm.ark.adcore.ad.view.style;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.result.NativeAd;

/**
 * 信息流（原生）广告的渲染
 */
public interface INativeAdRender {

    /** 绑定广告数据并渲染 */
    void setNativeDate(NativeAd<?> nativeAd);

    /** 渲染出的整个广告视图 */
    ViewGroup getAdContainer();

    /** 大图/视频的容器 */
    ViewGroup getBannerContainer();

    /** 响应点击的视图 */
    View getClickView();

    /** 关闭按钮 */
    View getCloseBtn();

    void setEnableDownloadGuide(boolean enable);

    void setWrapHeight(boolean wrapHeight);

    void setDisplayMarquee(boolean displayMarquee);
}
