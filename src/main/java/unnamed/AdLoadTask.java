/*
 * A load task is a stratify group that also sits in a bidding chain. Its flags record how far the
 * controller's flow has got. Bidders' server prices arrive through loadBid and loadNormal. The
 * task ends with finishLoad, which tells the listener on the UI thread, or passes to failLoad when
 * nothing filled.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * A load task standing in the stratified chain for the group it loads for.
 */
public abstract class AdLoadTask extends AdLoaderStratifyGroup implements Observer {
    public AdLoaderStratifyGroup group;
    /** A bidder's server price is taken as 0 (AdLoader.biddingS2SGetPriceSuccess). */
    public boolean resetEcpm;
    /** A bidder's server price goes to loadBid rather than loadNormal. */
    public boolean useSelectLoader;
    /** Set by the controller's flow (LoaderCallbacks): started, config and strategy done, load finished. */
    public boolean started;
    public boolean configDone;
    public boolean strategyDone;
    public boolean loadFinished;
    public boolean shouldRefresh;
    /** Runs the controller's config timeout on the main thread. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AdLoadTask(AdRequestConfig params) {
        super(params);
    }

    /** A bidder got its server price: the task takes it as picked. */
    public void loadBid(AdLoader loader) {
        // By default, a picked bidder takes the same path as any other bidder, so a subclass that
        // overrides only loadNormal covers both cases.
        loadNormal(loader);
    }

    /** A bidder got its server price: it goes on loading its ad like the other bidders. */
    public void loadNormal(AdLoader loader) {
    }

    /** The task watches the waterfall layers behind it (AdWorker adds it to their observable); they notify nothing. */
    @Override
    public void update(Observable observable, Object data) {
    }

    /** The loader of this task that loaded, if any. */
    public AdLoader findSucceedLoader() {
        // This is null while the task has no loader chain; otherwise the chain's first loader
        // answers for the whole chain.
        return firstLoader != null ? firstLoader.getSucceedLoader() : null;
    }

    /** The load ends: a filled task tells its listener, an empty one fails. */
    public void finishLoad() {
        // The flag is cleared before either branch, so a task is never left marked as loading
        // after it ends, whether it filled or not.
        isLoading = false;
        if (!isFilled) {
            failLoad();
            return;
        }
        // The listener is read when the posted runnable runs, not when finishLoad is called, so a
        // null listener at that moment means nothing is told.
        ThreadUtils.runInUIThread(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    /** The load fails (AdFailTask tells the listener). */
    public void failLoad() {
        isLoading = false;
        ThreadUtils.runInUIThread(new AdFailTask(this));
    }
}
