package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.SceneUtil;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 底部广告池（全屏广告位）的加载：用底部池下发的广告位配置在主线程直接开始加载
 */
public final class FullscreenWorkerTask implements Runnable {
    public final AdWorker worker;

    public FullscreenWorkerTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        ThreadUtils.runInUIThread(() -> {
            AdWorker.ConfigCallback callback = new AdWorker.ConfigCallback(worker, SceneUtil.newSessionId());
            BottomAdPoolItemHolder holder = worker.statusHolder;
            if (holder == null || holder.configItem == null) {
                callback.onError(-1, StringDecoder.decode(""));
                return;
            }
            callback.onResult(holder.configItem);
        });
    }
}
