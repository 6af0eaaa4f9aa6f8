/*
 * Shows that switching Home to the toolbox tab loads interstitial 30018 and records the day it
 * showed. It uses the same local ad SDK server setup and teardown as the splash test. The stored
 * show time is reset to 0 first so the once-a-day check lets the ad through. The test then polls
 * until a non-zero time is written and checks that it falls on today.
 */
package com.lorvaria.cleaner.toolbox;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvaria.cleaner.home.HomeActivity;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;
import unnamed.CommonUtils;
import unnamed.MmkvStore2;

/** Opening the toolbox tab loads and shows interstitial 30018; the day it showed is kept so it shows once a day. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxInterstitialTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void toolboxTabShowsInterstitialOnceADay() throws Exception {
        // A time of 0 is the epoch, never today, so the daily limit cannot block this run.
        MmkvStore2.kv.encode("ad_30018_show_time", 0L);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.viewPager.setCurrentItem(1); // the toolbox tab (id 89)
        // The worker must exist right after the tab change, while the load and show themselves
        // finish later on other threads.
        assertNotNull(home.insertAdWorker);

        // Polls at most 100 times, each with 50 ms real and 200 ms looper time, and stops once a
        // show time is written.
        for (int i = 0; i < 100 && MmkvStore2.getLong("ad_30018_show_time") == 0L; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(CommonUtils.isSameDay(MmkvStore2.getLong("ad_30018_show_time"), System.currentTimeMillis()));
    }
}
