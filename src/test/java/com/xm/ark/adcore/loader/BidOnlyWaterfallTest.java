package com.xm.ark.adcore.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.xm.ark.adcore.ad.source.StandInAdSource;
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
import java.util.concurrent.TimeUnit;

import unnamed.AdCallbackAdapter;
import unnamed.AdRequestController;
import unnamed.AdSdkManager;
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
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        SdkServer.putBidType("bidonly", 1);
        SdkServer.putBidSource("bidonly", "bo-bid");
        SdkServer.putSource("bidonly", "bo-waterfall", 1);
        StandInAdSource.setNoFill("bo-bid", true);
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        boolean[] events = {false, false};
        AdWorker worker = new AdWorker(activity, new SceneAdRequest("bidonly"), null, new AdCallbackAdapter() {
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
        for (int i = 0; i < 200 && !events[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(events[0]);
        NormalAdStrategy task = (NormalAdStrategy) worker.loadChain;
        assertTrue(task.controller instanceof AdRequestController);
        assertTrue(task.group instanceof AdShowController);
        assertEquals("bo-waterfall", task.group.firstLoader.getPositionId());
        assertEquals("bo-waterfall", worker.getCurrentLoader().getPositionId());

        worker.oO0O0O0(activity);
        ShadowLooper.idleMainLooper();
        assertTrue(events[1]);
    }
}
