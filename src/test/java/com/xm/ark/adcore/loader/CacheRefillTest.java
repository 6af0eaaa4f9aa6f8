package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.AdCacheEntry;
import unnamed.AdCallbackAdapter;
import unnamed.AdPoolCache;
import unnamed.AdSdkManager;

/**
 * A position whose config asks to bid against the ad still cached: once one ad is shown while another
 * waits in the share pool, the SDK loads the position again through a cache layer (CacheAdLoader),
 * which shows nothing and puts what it loads into the share pool.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheRefillTest {

    private SdkServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void showingLoadsTheCacheAgainThroughACacheLayer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        SdkServer.putSource("rebid", "rb-first", 1);
        SdkServer.putSource("rebid", "rb-second", 1);
        SdkServer.putRebidCache("rebid");
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] events = {false, false};
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("rebid"), null, new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                events[0] = true;
            }

            @Override
            public void onAdShowed() {
                events[1] = true;
            }
        });
        worker.oO0oo0o();
        for (int i = 0; i < 100 && !events[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(events[0]);
        worker.oO0O0O0(activity);
        // the shown ad comes back into the pool: a cache layer keeps every ad it loads
        boolean shownAdCachedAgain = false;
        for (int i = 0; i < 100 && !shownAdCachedAgain; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Set<AdCacheEntry> pool = ((AdPoolCache) AdPoolCache.Pools.sharePool).getPool(worker.cacheKey);
            if (pool != null) {
                for (AdCacheEntry entry : pool) {
                    shownAdCachedAgain |= "rb-first".equals(entry.adLoader.getPositionId());
                }
            }
        }
        assertTrue(events[1]);
        assertTrue(shownAdCachedAgain);
    }
}
