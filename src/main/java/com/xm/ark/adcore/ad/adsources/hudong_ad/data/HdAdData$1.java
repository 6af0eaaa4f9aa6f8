/*
 * Click handler for a hudong ad's view, holding its HdAdData. A tap fills the shared
 * WebInterfaceRegistry with a new HdAdClickWebCallback and a JavaScript interface pair, then opens
 * the ad's jump protocol through SchemeRouter. It also notifies the owner's clickCallback if one
 * is set. When the ad has a click callback URL, it queues a Volley request whose outcome goes to
 * listeners bound to the SDK manager.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONObject;

import unnamed.AdSdkManager2;
import unnamed.ClickReportErrorListener;
import unnamed.ClickReportResponseListener;
import unnamed.HdAdClickWebCallback;
import unnamed.HudongAdListener;
import unnamed.SchemeRouter;
import unnamed.StringDecoder;
import unnamed.WebInterfaceRegistry;

/** A tap on a hudong ad's view. */
public class HdAdData$1 implements View.OnClickListener {
    public final HdAdData owner;

    public HdAdData$1(HdAdData owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View clickedView) {
        // The registry is a singleton, so each click overwrites the callback and interface left by
        // the previous one. Both are set before routing, so whatever the route opens finds this
        // click's values.
        WebInterfaceRegistry.getInstance().callback = new HdAdClickWebCallback(this);
        WebInterfaceRegistry registry = WebInterfaceRegistry.getInstance();
        String interfaceName = StringDecoder.decode("");
        // Pairs the decoded name with TuiAHdWebInterface as the class exposed under it.
        registry.javascriptInterface = new Pair<>(interfaceName, TuiAHdWebInterface.class);
        SchemeRouter.route(clickedView.getContext(), owner.hdAdBean.getJumpProtocol());
        HudongAdListener hudongAdListener = owner.clickCallback;
        if (hudongAdListener != null) {
            hudongAdListener.onShow();
        }
        AdSdkManager2 sdkManager = AdSdkManager2.getInstance(clickedView.getContext());
        String clickCallbackUrl = owner.hdAdBean.getClickCallbackUrl();
        // report the click to the ad's callback url, if it has one
        if (!TextUtils.isEmpty(clickCallbackUrl)) {
            // Method 0 is Volley's GET. The request goes on the queue NetWorker returns for the
            // manager's context, and TextUtils.isEmpty keeps both null and empty URLs from
            // reaching it.
            NetWorker.getRequestQueue(sdkManager.context)
                    .add(new JsonObjectRequest(0, clickCallbackUrl, new JSONObject(),
                            new ClickReportResponseListener(sdkManager),
                            new ClickReportErrorListener(sdkManager)));
        }
    }
}
