/*
 * Adapts an HdAdBean to the NativeAdObject interface: the label and image URL are read straight
 * from the bean, and clicks on a supplied view go to a listener object built around this instance.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.xm.ark.common.HdAdBean;

import unnamed.HudongAdListener;
import unnamed.NativeAdObject;

public class HdAdData implements NativeAdObject {
    public HdAdBean hdAdBean;
    public HudongAdListener clickCallback;

    public HdAdData(HdAdBean hdAdBean, HudongAdListener hudongAdListener) {
        this.hdAdBean = hdAdBean;
        this.clickCallback = hudongAdListener;
    }

    @Override
    public String getLabel() {
        return this.hdAdBean.getLabel();
    }

    @Override
    public void bindClickView(final View view) {
        if (view != null) {
            // A null view is ignored; otherwise this replaces any click listener already set on
            // the view.
            view.setOnClickListener(new HdAdData$1(this));
        }
    }

    @Override
    public String getImageUrl() {
        return this.hdAdBean.getImage();
    }
}
