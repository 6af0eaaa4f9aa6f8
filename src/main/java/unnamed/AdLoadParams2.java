/*
 * A mutable bag of values shared by one request. AdLoaderFactory.createLoaderResult reads the
 * session, context, worker, position config, scene request and elapsed time from it to build each
 * source's loader.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 为广告位配置里的广告源创建加载器时共用的请求参数
 */
public class AdLoadParams2 {
    public String sessionId;
    public String originalAdPosId;
    /** 是否同步加载到缓存（竞价、同步、定时、预加载、全屏） */
    public boolean syncFlag;
    public Context context;
    public AdWorker worker;
    public PositionConfigBean positionBean;
    public SceneAdRequest sceneRequest;
    /** 请求配置所用时长 */
    public long elapsed;
}
