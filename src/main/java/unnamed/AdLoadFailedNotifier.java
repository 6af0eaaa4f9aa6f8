/*
 * When run on its own, it tells the group's current listener that loading failed; if that listener
 * is null at that moment, the failure goes unreported.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

/**
 * 分组内的广告源加载失败：通知加载失败
 */
public final class AdLoadFailedNotifier implements Runnable {
    public final AdLoaderGroup group;

    public AdLoadFailedNotifier(AdLoaderGroup group) {
        this.group = group;
    }

    @Override
    public void run() {
        IAdListener listener = group.listener;
        if (listener != null) {
            listener.onAdFailed(StringDecryptor.decrypt(""));
        }
    }
}
