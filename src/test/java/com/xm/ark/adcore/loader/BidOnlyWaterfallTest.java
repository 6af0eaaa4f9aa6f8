/*
 * Sets up a position with bid type 1, one bid source that has no ad, and one waterfall source,
 * then loads and shows through an AdWorker. After the load, the worker's NormalAdStrategy must
 * carry the controller and group types of the config asked again with the bids, and its first
 * loader must be the waterfall source. The no-fill flag is static, so @After resets it whatever
 * the result.
 */
package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertEquals;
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

import unnamed.AdRequestController;
import unnamed.AdShowController;
import unnamed.NormalAdStrategy;

/**
 * A real-time-bid position whose only bidder has no ad: the waterfall is not taken from the first
 * config but from the config asked again with the bids (AdRequestController), and its source is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BidOnlyWaterfallTest {

    private SdkServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
        StandInAdSource.setNoFill("bo-bid", false);
    }

    @Test
    public void waterfallComesFromTheConfigAskedWithTheBids() throws Exception {
        SdkServer.putBidType("bidonly", 1);
        SdkServer.putBidSource("bidonly", "bo-bid");
        SdkServer.putSource("bidonly", "bo-waterfall", 1);
        StandInAdSource.setNoFill("bo-bid", true);
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // events[0] is set on load and events[1] after the show, as LoaderTestSupport.newWorker
        // wires them.
        boolean[] events = {false, false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "bidonly", events);
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> events[0]);
        assertTrue(events[0]);
        // loadChain is cast directly, so a different strategy type fails here with a
        // ClassCastException rather than an assertion.
        NormalAdStrategy task = (NormalAdStrategy) worker.loadChain;
        assertTrue(task.controller instanceof AdRequestController);
        assertTrue(task.group instanceof AdShowController);
        // The group's first loader is the waterfall source, which shows the bidder left nothing to
        // show.
        assertEquals("bo-waterfall", task.group.firstLoader.getPositionId());
        assertEquals("bo-waterfall", worker.getCurrentLoader().getPositionId());

        worker.oO0O0O0(activity);
        // Idling the main looper runs what oO0O0O0 posted before events[1] is read.
        ShadowLooper.idleMainLooper();
        assertTrue(events[1]);
    }
}
