/*
 * Ad request base that also keeps its config callback, position config, a started flag and a cache
 * flag for subclasses.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

public abstract class AdRequestBase2 extends AdRequestBase {

    public AdRequestConfig sourceCallback;
    public PositionConfigBean adConfig;
    public boolean requestStarted;
    /** 是否支持缓存：本层及配置里的后续层的广告加载进缓存 */
    public boolean cacheEnabled;

    public AdRequestBase2(AdRequestConfig callback) {
        super(callback);
        // The same callback goes to the superclass and is also kept here.
        sourceCallback = callback;
    }
}
