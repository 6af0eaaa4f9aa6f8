/*
 * Lets the loader's onChannelTimeout be scheduled as a task. The loader is called only when the
 * task runs.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 广告源计时到期：记为渠道超时
 */
public final class CountdownTask implements Runnable {
    public final AdLoader loader;

    public CountdownTask(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.onChannelTimeout();
    }
}
