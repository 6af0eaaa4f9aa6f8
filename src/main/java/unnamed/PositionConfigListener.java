/*
 * Receives the outcome of an ad position config request: either the config, or an error code with
 * its message.
 */
package unnamed;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告位配置请求的回调
 */
public interface PositionConfigListener {
    void onResult(PositionConfigBean config);

    void onError(int errorCode, String errorMsg);
}
