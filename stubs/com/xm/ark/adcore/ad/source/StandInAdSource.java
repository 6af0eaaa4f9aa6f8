package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.standin.StandInAdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for an ad network's adapter component (platform "StandIn" in the position config).
 * It needs no account and fills every ad form locally: see {@link StandInAdLoader}. Like a real
 * network it can have no ad for an ad id: only a test's own call ({@link #setNoFill}) says so.
 * For a bidding source it bids the price a test put for the ad id ({@link #setBidPrice}) and keeps
 * the win and loss notices the SDK sends it, in order ({@link #getNotices}: "win:adId:price" or
 * "loss:adId:price", prices in cents as the SDK sends them).
 */
public class StandInAdSource extends AdSource implements AdComponentLoaderFactory.LoaderCreator {

    public static final String SOURCE_TYPE = "StandIn";

    private static final Set<String> NO_FILL = ConcurrentHashMap.newKeySet();
    private static final Map<String, Double> BID_PRICES = new ConcurrentHashMap<>();
    private static final List<String> NOTICES = new CopyOnWriteArrayList<>();

    /** The price the network bids for this ad id (set by tests). */
    public static void setBidPrice(String adId, double price) {
        BID_PRICES.put(adId, price);
    }

    public static Double getBidPrice(String adId) {
        return BID_PRICES.get(adId);
    }

    /** The SDK tells the network that its bid for an ad id won or lost. */
    public static void notice(String adId, boolean win, int price) {
        NOTICES.add((win ? "win:" : "loss:") + adId + ":" + price);
    }

    public static List<String> getNotices() {
        return NOTICES;
    }

    /** The network has no ad for this ad id (set by tests). */
    public static void setNoFill(String adId, boolean noFill) {
        if (noFill) {
            NO_FILL.add(adId);
        } else {
            NO_FILL.remove(adId);
        }
    }

    public static boolean hasNoFill(String adId) {
        return NO_FILL.contains(adId);
    }

    @Override
    public String getSourceType() {
        return SOURCE_TYPE;
    }

    @Override
    public void init(Context context, SceneAdParams sceneAdParams) {
        initSucceed();
    }

    @Override
    public AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                                 AdWorkerParams params, String sceneAdId) {
        return new StandInAdLoader(context, this, item, listener, params, sceneAdId);
    }
}
