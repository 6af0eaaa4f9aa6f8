/*
 * Drives Home's idle interstitial against a local ad server. Before each test the xm.ark.server
 * property is pointed at a free local port, then SdkServer is started and AdSdkManager
 * initialised; afterwards the server is stopped and the property cleared. The test zeroes the
 * three MmkvStore counters and advances the main looper's clock past the ten-minute mark in two
 * steps. It then polls until the show count reaches one.
 */
package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;
import unnamed.MmkvStore;

/** Ten idle minutes on Home bring the idle interstitial (20004); its showing is counted for the 24-hour cap. */
@RunWith(RobolectricTestRunner.class)
public class HomeIdleInterstitialTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Binding port 0 lets the OS pick a free port. The socket closes at the end of the block,
        // so the port is free again before SdkServer.start and AdSdkManager.init run with the
        // property already set.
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
    public void idleHomeShowsInterstitial() throws Exception {
        MmkvStore.kv.encode("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L);
        MmkvStore.kv.encode("SHOW_INSERT_PAGE_TIME", 0L);
        MmkvStore.putInt("SHOW_INSERT_PAGE_NUMBER", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Nine minutes is one short of ten, so the 24-hour window's start time must still be 0,
        // proving nothing fired early.
        ShadowLooper.idleMainLooper(9, TimeUnit.MINUTES);
        assertEquals(0L, MmkvStore.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L));

        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertTrue(MmkvStore.getLong("SHOW_INSERT_PAGE_LOOP_24_STAR_TIME", 0L) > 0L);
        // The count may be updated off the test thread, so each try sleeps 50 ms of real time
        // before advancing the looper another 200 ms. There are at most 100 tries, about 5 s of
        // real time, before the count is asserted.
        for (int i = 0; i < 100 && MmkvStore.getInt("SHOW_INSERT_PAGE_NUMBER", 0) == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, MmkvStore.getInt("SHOW_INSERT_PAGE_NUMBER", 0));
        assertTrue(MmkvStore.getLong("SHOW_INSERT_PAGE_TIME", 0L) > 0L);
        // Ending the activity's lifecycle here closes Home before stopServer stops the ad server.
        controller.pause().stop().destroy();
    }
}
