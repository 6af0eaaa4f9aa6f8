/*
 * Shared setup for the loader tests. startServerAndSdk points the SDK at a local SdkServer on a
 * free port and starts both. newWorker builds an AdWorker whose callback sets flags in a boolean
 * array the caller owns. waitUntil moves Robolectric's main looper forward while the SDK's threads
 * run, and pooled reads the share pool under a worker's cache key. Tests put their sources before
 * calling startServerAndSdk and must stop the returned server themselves.
 */
package com.xm.ark.adcore.loader;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.server.SdkServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AdCacheEntry;
import unnamed.AdCallbackAdapter;
import unnamed.AdPoolCache;
import unnamed.AdSdkManager;
import unnamed.GlobalConfigManager;

/** What the loader tests share: the SDK on the stand-in server, a worker that records its events, waiting on the looper. */
final class LoaderTestSupport {

    private LoaderTestSupport() {
    }

    /** Starts the stand-in server (with what the test put) on a free port the SDK is pointed at, then the SDK. */
    static SdkServer startServerAndSdk() throws IOException {
        // Port 0 makes the OS pick a free port. The socket is closed before SdkServer.start so the
        // server can bind that port, which the system property already names.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        SdkServer server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        // the SDK starts once in this JVM: a request of an earlier test can have lost its answer with that test's looper
        GlobalConfigManager.Holder.INSTANCE.configRequesting.set(false);
        GlobalConfigManager.Holder.INSTANCE.strategyLoading.set(false);
        return server;
    }

    /** A worker for the position: its ad loaded sets events[0], shown sets events[1] (when the array has room). */
    static AdWorker newWorker(Activity activity, String position, boolean[] events) {
        return new AdWorker(activity, new SceneAdRequest(position), null, new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                events[0] = true;
            }

            @Override
            public void onAdShowed() {
                // A one-element array records only the load, and the length check keeps onAdShowed
                // from indexing past its end.
                if (events.length > 1) events[1] = true;
            }
        });
    }

    /** Lets the main looper and the SDK's threads run, in 200 ms steps for up to 100 tries, until done holds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Each round is 50 ms of real sleep plus 200 ms of looper time, so at most about 5 s real
        // and 20 s looper time. On timeout it returns without failing, so callers must assert
        // afterwards.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    /** Whether an ad of the given ad id stands in the share pool under the worker's cache key. */
    static boolean pooled(AdWorker worker, String adId) {
        Set<AdCacheEntry> pool = ((AdPoolCache) AdPoolCache.Pools.sharePool).getPool(worker.cacheKey);
        // A missing pool answers false, the same as a pool that holds no loader with that position
        // id.
        if (pool != null) {
            for (AdCacheEntry entry : pool) {
                if (adId.equals(entry.adLoader.getPositionId())) return true;
            }
        }
        return false;
    }
}
