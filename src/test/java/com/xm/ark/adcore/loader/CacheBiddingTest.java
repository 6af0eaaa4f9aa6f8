/*
 * Sets up position rebidbid with two waterfall sources, one bid source without an ad, and the
 * rebid-cache flag. It loads once, then gives the bidder an ad and calls oO0O0O0. Success is the
 * bidder's ad turning up in the share pool, checked through LoaderTestSupport.pooled; @After
 * resets the static no-fill flag.
 */
package com.xm.ark.adcore.loader;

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

/**
 * A position that bids against its cached ad has a bidding source, without an ad at first: the load to
 * the cache after a show bids through BiddingAdStrategy, which puts the bidder's ad into the share pool.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheBiddingTest {

    private SdkServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
        StandInAdSource.setNoFill("rbb-bid", false);
    }

    @Test
    public void cacheLoadPoolsTheBidder() throws Exception {
        SdkServer.putSource("rebidbid", "rbb-first", 1);
        SdkServer.putSource("rebidbid", "rbb-second", 1);
        SdkServer.putBidSource("rebidbid", "rbb-bid");
        // With no ad from the bidder, the first load is served from the waterfall, so the bidder
        // can fill only in the later cache load.
        StandInAdSource.setNoFill("rbb-bid", true);
        SdkServer.putRebidCache("rebidbid");
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] events = {false, false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "rebidbid", events);
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> events[0]);
        assertTrue(events[0]);
        // Switched on between the load and oO0O0O0, so only loads that start after this point can
        // get the bidder's ad.
        StandInAdSource.setNoFill("rbb-bid", false);
        worker.oO0O0O0(activity);
        // Polls until the bidder's loader is found in the worker's share pool; the next two checks
        // read the state this wait produced.
        LoaderTestSupport.waitUntil(() -> LoaderTestSupport.pooled(worker, "rbb-bid"));
        assertTrue(events[1]);
        assertTrue(LoaderTestSupport.pooled(worker, "rbb-bid"));
    }
}
