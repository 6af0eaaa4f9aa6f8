/*
 * Loads position rebid, which has two waterfall sources and the rebid-cache flag, then calls
 * oO0O0O0. It then waits until rb-first is found in the share pool through
 * LoaderTestSupport.pooled.
 */
package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        SdkServer.putSource("rebid", "rb-first", 1);
        SdkServer.putSource("rebid", "rb-second", 1);
        SdkServer.putRebidCache("rebid");
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] events = {false, false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "rebid", events);
        // oO0oo0o starts the first load; events[0] ends the wait.
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> events[0]);
        assertTrue(events[0]);
        worker.oO0O0O0(activity);
        // the shown ad comes back into the pool: a cache layer keeps every ad it loads
        LoaderTestSupport.waitUntil(() -> LoaderTestSupport.pooled(worker, "rb-first"));
        // events[1] is read only after the pool wait, which gives the show time to report.
        assertTrue(events[1]);
        assertTrue(LoaderTestSupport.pooled(worker, "rb-first"));
    }
}
