package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.base.net.NetWorker;
import com.xm.ark.common.HdAdBean;

import org.json.JSONObject;

import unnamed.AdSdkManager2;
import unnamed.ClickReportErrorListener;
import unnamed.ClickReportResponseListener;
import unnamed.HdAdClickWebCallback;
import unnamed.HudongAdListener;
import unnamed.NativeAdObject;
import unnamed.SchemeRouter;
import unnamed.StringDecoder;
import unnamed.WebInterfaceRegistry;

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
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    WebInterfaceRegistry.getInstance().callback = new HdAdClickWebCallback(this);
                    WebInterfaceRegistry registry = WebInterfaceRegistry.getInstance();
                    String interfaceName = StringDecoder.decode("");
                    registry.javascriptInterface = new Pair<>(interfaceName, TuiAHdWebInterface.class);
                    SchemeRouter.route(clickedView.getContext(), HdAdData.this.hdAdBean.getJumpProtocol());
                    HudongAdListener hudongAdListener = HdAdData.this.clickCallback;
                    if (hudongAdListener != null) {
                        hudongAdListener.onShow();
                    }
                    AdSdkManager2 sdkManager = AdSdkManager2.getInstance(clickedView.getContext());
                    String clickCallbackUrl = HdAdData.this.hdAdBean.getClickCallbackUrl();
                    // report the click to the ad's callback url, if it has one
                    if (!TextUtils.isEmpty(clickCallbackUrl)) {
                        NetWorker.getRequestQueue(sdkManager.context)
                                .add(new JsonObjectRequest(0, clickCallbackUrl, new JSONObject(),
                                        new ClickReportResponseListener(sdkManager),
                                        new ClickReportErrorListener(sdkManager)));
                    }
                }
            });
        }
    }

    @Override
    public String getImageUrl() {
        return this.hdAdBean.getImage();
    }
}
