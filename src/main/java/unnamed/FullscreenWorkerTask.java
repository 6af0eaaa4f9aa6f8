/*
 * When run on any thread, it wraps the held AdWorker in an AdRequestTask and passes it to
 * ThreadUtils.runInUIThread, so the request itself starts on the main thread.
 */
package unnamed;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * 底部广告池（全屏广告位）的加载：在主线程用底部池下发的广告位配置开始加载（AdRequestTask）
 */
public final class FullscreenWorkerTask implements Runnable {
    public final AdWorker worker;

    public FullscreenWorkerTask(AdWorker worker) {
        this.worker = worker;
    }

    @Override
    public void run() {
        ThreadUtils.runInUIThread(new AdRequestTask(worker));
    }
}
