/*
 * Runnable that asks the requester to load a given loader, with a StatReportListener bound to the
 * same context and requester as the callback.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Objects;

public final class LoadAdTask implements Runnable {
    public final AdLoaderContext manager;
    public final AdLoadRequester adRequester;
    public final AdLoader adLoader;

    public LoadAdTask(AdLoaderContext manager, AdLoadRequester adRequester, AdLoader adLoader) {
        this.manager = manager;
        this.adRequester = adRequester;
        this.adLoader = adLoader;
    }

    @Override
    public final void run() {
        AdLoaderContext pool = this.manager;
        AdLoadRequester requester = this.adRequester;
        AdLoader loader = this.adLoader;
        // A null context fails here with NullPointerException before any request is issued.
        Objects.requireNonNull(pool);
        requester.request(loader, new StatReportListener(pool, requester));
    }
}
