package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.standin.StandInAdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for an ad network's adapter component (platform "StandIn" in the position config).
 * It needs no account and fills every ad form locally: see {@link StandInAdLoader}. Like a real
 * network it can have no ad for an ad id: only a test's own call ({@link #setNoFill}) says so.
 */
public class StandInAdSource extends AdSource implements AdComponentLoaderFactory.LoaderCreator {

    public static final String SOURCE_TYPE = "StandIn";

    private static final Set<String> NO_FILL = ConcurrentHashMap.newKeySet();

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
