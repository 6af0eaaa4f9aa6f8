package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.standin.StandInAdLoader;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * Stand-in for an ad network's adapter component (platform "StandIn" in the position config).
 * It needs no account and fills every ad form locally: see {@link StandInAdLoader}.
 */
public class StandInAdSource extends AdSource implements AdComponentLoaderFactory.LoaderCreator {

    public static final String SOURCE_TYPE = "StandIn";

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
