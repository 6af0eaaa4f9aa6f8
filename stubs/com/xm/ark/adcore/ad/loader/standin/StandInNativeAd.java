package com.xm.ark.adcore.ad.loader.standin;

import android.view.View;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for an ad network's native ad material: a title, a text, one image and a button.
 */
public class StandInNativeAd extends NativeAd<String> {

    public final String imageUrl;

    public StandInNativeAd(String adId, String imageUrl, IAdListener listener) {
        super(adId, listener);
        this.imageUrl = imageUrl;
    }

    @Override
    public String getTitle() {
        return "Stand-in ad " + mNativeAdObj;
    }

    @Override
    public String getDescription() {
        return "Served by the local stand-in ad source";
    }

    @Override
    public String getIconUrl() {
        return imageUrl;
    }

    @Override
    public List<String> getImageUrlList() {
        return Collections.singletonList(imageUrl);
    }

    @Override
    public String getBtnText() {
        return "Open";
    }

    @Override
    public View getAdvancedView() {
        return null;
    }

    @Override
    public String getSource() {
        return "StandIn";
    }

    @Override
    public boolean isIsApp() {
        return false;
    }

    @Override
    public String getSourceType() {
        return "StandIn";
    }

    @Override
    public int getAdTag() {
        return 0;
    }

    @Override
    public void unRegisterView() {
    }
}
