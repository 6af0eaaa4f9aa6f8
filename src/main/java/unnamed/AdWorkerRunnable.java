/*
 * Starts loading an AdWorker from the config item the high-price pool gave it, by passing that
 * item straight to a new ConfigCallback with a fresh session id.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.SceneUtil;

/**
 * 高价池预加载：用高价池下发的广告位配置直接开始加载，不再请求广告位配置
 */
public final class AdWorkerRunnable implements Runnable {
    public final AdWorker worker;

    public AdWorkerRunnable(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        AdWorker.ConfigCallback callback = new AdWorker.ConfigCallback(worker, SceneUtil.newSessionId());
        // Without an item, the callback gets error -1 instead.
        if (worker.highEcpmItem == null) {
            callback.onError(-1, StringDecoder.decode(""));
            return;
        }
        callback.onResult(worker.highEcpmItem);
    }
}
