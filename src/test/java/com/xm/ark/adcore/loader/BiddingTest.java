/*
 * Registers one waterfall source and three bid sources on position bidding, gives two of the
 * bidders prices and the third no ad, then loads and shows. It then reads the win and loss notices
 * that StandInAdSource recorded. After the load, the current loader must be the higher bidder, and
 * the waterfall's first loader must never have been asked to load.
 */
package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import java.util.Arrays;

import unnamed.NormalAdStrategy;

/**
 * A position with three bidding sources of the stand-in network beside its waterfall source: the
 * highest bid wins and is shown, the other bidder that filled is told it lost, the one without an ad
 * is told nothing, and the waterfall is never asked.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    private SdkServer server;

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void highestBidWinsAndTheOtherLoses() throws Exception {
        SdkServer.putSource("bidding", "bid-waterfall", 1);
        SdkServer.putBidSource("bidding", "bid-low");
        SdkServer.putBidSource("bidding", "bid-high");
        SdkServer.putBidSource("bidding", "bid-empty");
        // In the notices below, 12.5 × 100 = 1250 and 30 × 100 = 3000.
        StandInAdSource.setBidPrice("bid-low", 12.5);
        StandInAdSource.setBidPrice("bid-high", 30);
        // bid-empty has no ad, so it gets no notice; its flag is reset at the end of the test
        // body.
        StandInAdSource.setNoFill("bid-empty", true);
        server = LoaderTestSupport.startServerAndSdk();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] loaded = {false, false};
        AdWorker worker = LoaderTestSupport.newWorker(activity, "bidding", loaded);
        worker.oO0oo0o();
        LoaderTestSupport.waitUntil(() -> loaded[0]);
        assertTrue(loaded[0]);
        assertEquals("bid-high", worker.getCurrentLoader().getPositionId());
        // hasCallLoad being false on the waterfall's first loader shows that the bids alone
        // settled the load.
        assertFalse(((NormalAdStrategy) worker.loadChain).group.firstLoader.hasCallLoad());

        // Notices are checked only after oO0O0O0 and a looper idle; comparing the whole list also
        // requires the loss notice to come before the win.
        worker.oO0O0O0(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(loaded[1]);
        // prices in cents: the loser hears the winning bid, the winner pays the second bid
        // (the global config's win/loss increments are 0 here)
        assertEquals(Arrays.asList("loss:bid-low:3000", "win:bid-high:1250"), StandInAdSource.getNotices());
        StandInAdSource.setNoFill("bid-empty", false);
    }
}
