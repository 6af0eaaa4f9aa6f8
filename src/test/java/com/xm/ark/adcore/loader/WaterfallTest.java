package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.StandInAdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Set;

import unnamed.AdCacheEntry;
import unnamed.AdCacheManager2;
import unnamed.AdCallbackAdapter;
import unnamed.AdLoaderStratifyGroup;
import unnamed.AdPoolCache;
import unnamed.AdSdkManager;

/**
 * A position whose config holds several sources of the stand-in network in two layers: the first
 * source has no ad, so the layer falls back to the next source in config order; the layer's other
 * filled source goes to the share pool and the second layer is never asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {

    private SdkServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void loadsInConfigOrderAndPoolsTheRest() throws Exception {
        SdkServer.putSource("waterfall", "wf-empty", 1);
        SdkServer.putSource("waterfall", "wf-second", 1);
        SdkServer.putSource("waterfall", "wf-third", 1);
        SdkServer.putSource("waterfall", "wf-layer2", 2);
        StandInAdSource.setNoFill("wf-empty", true);
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] loaded = {false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "waterfall", loaded);
        worker.oO0oo0o();
        worker.trackMGet(); // as the app's pages do when they start a load
        LoaderTestSupport.waitUntil(() -> loaded[0]);
        ShadowLooper.idleMainLooper();

        assertTrue(loaded[0]);
        assertEquals("wf-second", worker.getCurrentLoader().getPositionId());
        AdLoader layer2 = worker.loadChain.nextGroup.firstLoader;
        assertEquals("wf-layer2", layer2.getPositionId());
        assertFalse(layer2.hasCallLoad());
        Set<AdCacheEntry> pool = ((AdPoolCache) AdPoolCache.Pools.sharePool).getPool(worker.cacheKey);
        assertNotNull(pool);
        assertEquals(1, pool.size());
        assertEquals("wf-third", pool.iterator().next().adLoader.getPositionId());
        StandInAdSource.setNoFill("wf-empty", false);
        // the host left tracking off: loading keeps it off
        assertFalse(AdSdkManager.sceneParams.isEnableMTrack());

        // a loader taken from the first layer becomes the second layer's only loader
        AdLoaderStratifyGroup layer1 = worker.loadChain;
        AdLoader moved = layer1.firstLoader;
        AdLoader rest = moved.getNextLoader();
        worker.loadChain.nextGroup.attachLoader(moved);
        assertSame(worker.loadChain.nextGroup, moved.getParentAdLoaderStratifyGroup());
        assertNull(moved.getNextLoader());
        assertSame(rest, layer1.firstLoader);
    }

    /** Two first-level sources at the same price: the cache orders them the same way whichever is asked. */
    @Test
    public void equallyPricedPrimarySourcesSortOneWay() throws Exception {
        SdkServer.putSource("primary", "pr-first", 0);
        SdkServer.putSource("primary", "pr-second", 0);
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] loaded = {false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "primary", loaded);
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> loaded[0]);
        ShadowLooper.idleMainLooper();

        AdLoader first = worker.loadChain.firstLoader;
        AdCacheEntry a = new AdCacheEntry(first, 1);
        AdCacheEntry b = new AdCacheEntry(first.getNextLoader(), 1);
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
        // and once both wait in the share pool, put there at the same moment
        first.setAdCodeSharePoolCache();
        first.getNextLoader().setAdCodeSharePoolCache();
        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
    }

    /** Requests for one shared ad id wait on one load; one that comes in as that load fails is not left waiting. */
    @Test
    public void requestArrivingWhileTheSharedLoadFailsStartsItsOwn() throws Exception {
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCacheManager2 manager = AdCacheManager2.InstanceHolder.INSTANCE;
        AdWorker first = LoaderTestSupport.newWorker(activity, "shared", new boolean[1]);
        AdWorker late = LoaderTestSupport.newWorker(activity, "shared", new boolean[1]);
        boolean[] lateWaits = {true};
        Thread[] arrival = new Thread[1];
        AdWorker waiting = new AdWorker(activity, new SceneAdRequest("shared"), null, new AdCallbackAdapter() {
            @Override
            public void onAdFailed(String msg) {
                // another request for the same ad comes in on another thread while the failure is handed out
                arrival[0] = new Thread(() -> lateWaits[0] = manager.addLoadListener("v-shared", late));
                arrival[0].start();
                try {
                    arrival[0].join(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        first.vAdPosId = waiting.vAdPosId = late.vAdPosId = "v-shared";
        assertFalse(manager.addLoadListener("v-shared", first));
        assertTrue(manager.addLoadListener("v-shared", waiting));

        first.listenerWrapper.onAdFailed("no ad");
        arrival[0].join();
        manager.cache.remove("v-shared");
        // the shared load is over: the late request loads for itself rather than wait on it for ever
        assertFalse(lateWaits[0]);
    }

    /** A page that leaves before its ad is shown releases the worker, and with it the ad's loader. */
    @Test
    public void releasingAWorkerBeforeTheShowDestroysItsLoader() throws Exception {
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] loaded = {false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "released", loaded);
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> loaded[0]);
        AdLoader loader = worker.getCurrentLoader();
        worker.refreshOnUi(); // as the app's pages do when they are destroyed
        ShadowLooper.idleMainLooper();
        assertTrue(loader.isDestroy.get());
    }
}
