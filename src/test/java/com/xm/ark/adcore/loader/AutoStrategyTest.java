package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.source.StandInAdSource;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import unnamed.AbstractWaterfallLoader;
import unnamed.AdCacheStore;
import unnamed.AdLoadStrategy;
import unnamed.GlobalConfigManager;

/**
 * A position configured with an auto strategy loads through one waterfall layer (AdLoadStrategy): the
 * strategy table's eCPM gap keeps the sources in range, ordered by eCPM rather than config order; the
 * highest has no ad, so the waterfall falls to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoStrategyTest {

    private SdkServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void waterfallFollowsTheStrategyTable() throws Exception {
        SdkServer.putSource("auto", "as-low", 1, 0, 10);
        SdkServer.putSource("auto", "as-high", 2, 0, 50);
        SdkServer.putSource("auto", "as-out", 1, 0, 500);
        SdkServer.putAutoStrategy("auto", "stg-auto", 0, 1000, 0, 100);
        StandInAdSource.setNoFill("as-high", true);
        boolean[] loaded = {false};
        AdWorker worker = loadWithStrategies("auto", loaded);
        StandInAdSource.setNoFill("as-high", false);

        assertTrue(loaded[0]);
        assertTrue(worker.loadChain instanceof AdLoadStrategy);
        List<AbstractWaterfallLoader.WaterfallItem> items = ((AbstractWaterfallLoader) worker.loadChain).items;
        assertNotNull(items);
        assertEquals(2, items.size());
        assertEquals("as-high", items.get(0).loader.getPositionId());
        assertEquals("as-low", items.get(1).loader.getPositionId());
        assertEquals("as-low", worker.getCurrentLoader().getPositionId());

        // a source that ends while the waterfall is still being worked asks for another pass
        AbstractWaterfallLoader waterfall = (AbstractWaterfallLoader) worker.loadChain;
        waterfall.started.set(true);
        waterfall.startLoad("as-high", -1);
        assertTrue(waterfall.retryRequested.get());
        waterfall.started.set(false);
    }

    /** The strategy picked for the position's sources reaches the waterfall layer that asked for it. */
    @Test
    public void waterfallGetsTheStrategyPicked() throws Exception {
        SdkServer.putSource("auto-picked", "ap-only", 1, 0, 10);
        SdkServer.putAutoStrategy("auto-picked", "stg-picked", 0, 1000, 0, 100);
        AdWorker worker = loadWithStrategies("auto-picked", new boolean[1]);

        AbstractWaterfallLoader waterfall = (AbstractWaterfallLoader) worker.loadChain;
        assertNotNull(waterfall.result);
        assertEquals("stg-picked", waterfall.result.strategyId);
    }

    /** Starts the server and the SDK, waits for the auto strategies, then loads the position until it is loaded. */
    private AdWorker loadWithStrategies(String position, boolean[] loaded) throws Exception {
        server = LoaderTestSupport.startServerAndSdk();
        GlobalConfigManager.Holder.INSTANCE.requestAutoStrategy();
        LoaderTestSupport.waitUntil(() -> AdCacheStore.loadUserData() != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdWorker worker = LoaderTestSupport.newWorker(activity, position, loaded);
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> loaded[0]);
        ShadowLooper.idleMainLooper();
        return worker;
    }
}
