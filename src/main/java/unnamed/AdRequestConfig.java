/*
 * Plain mutable fields with no checks. AdRequestBase and AdLoadTask take one in their constructors
 * and pass it up to AdLoaderStratifyGroup.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;

/**
 * 创建一层广告分组（AdLoaderStratifyGroup）所需的参数
 */
public class AdRequestConfig {
    public AdWorker worker;
    /** 会话id */
    public String reportInfo;
    public int priority;
    /** 广告位id */
    public String sourceName;
    /** 原始广告位id */
    public String adPlatform;
    public IAdListener2 listener;
    public AdWorkerParams workerParams;
    public Context context;
    /** 广告位类型 */
    public int adIndex;
    /** 策略id */
    public String tag;
    public RequestKey requestKey;
    public String sceneTag;
    public boolean loaded;
    /** 按竞价策略自动加载 */
    public boolean autoLoad;
    public int retryCount;

    /**
     * Pairs the scene request with a timestamp, so that both travel together as one key.
     */
    public static class RequestKey {
        public SceneAdRequest request;
        public long timestamp;
    }
}
