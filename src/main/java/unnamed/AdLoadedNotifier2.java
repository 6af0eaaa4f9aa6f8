/*
 * Runnable that AdLoaderGroup.handleLoaded posts to the UI thread after a successful load; it
 * reads the group's listener when it runs and calls onAdLoaded only if one is set.
 */
package unnamed;

import com.xm.ark.adcore.core.IAdListener;

import java.util.Objects;

public final class AdLoadedNotifier2 implements Runnable {
    public final AdLoaderGroup group;

    @Override
    public final void run() {
        AdLoaderGroup adLoaderGroup = this.group;
        Objects.requireNonNull(adLoaderGroup);
        StringDecryptor.decrypt("");
        IAdListener iAdListener = adLoaderGroup.listener;
        if (iAdListener != null) {
            iAdListener.onAdLoaded();
        }
    }

    public AdLoadedNotifier2(AdLoaderGroup adLoaderGroup) {
        this.group = adLoaderGroup;
    }
}
