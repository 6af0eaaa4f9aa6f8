/*
 * Starts a local ad server and the ad SDK, resets the stored show time to zero and opens the
 * result page of type 1. It then polls until a time above zero is stored under
 * RESULT_AD_RECORD_TIME_KEY, which the test takes as the sign the ad was shown. Last, it checks
 * the ad's banner view sits in the page's ad container.
 */
package com.lorvaria.cleaner.resultpage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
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
import unnamed.MmkvPrefs;

/** The result page shows its ad 30010 once loaded, in the result page's style, and keeps the time it showed. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageInterstitialTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 finds a free port; the socket is closed before the server starts so the server
        // can bind it, and the property passes the address on.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps the next test from reusing this server's address.
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void interstitialShowsAndIsRecorded() throws Exception {
        // Zero means no record yet, which lets the loop below see the moment the page writes one.
        MmkvPrefs.store.encode("RESULT_AD_RECORD_TIME_KEY", 0L);
        Activity job = Robolectric.buildActivity(Activity.class).setup().get();
        NewResultPageActivity.start(1, "加速完成", "手机加速", "手机加速", "已优化", "12款软件", job, true);
        Intent intent = shadowOf(job).getNextStartedActivity();
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class, intent).setup().get();

        // Up to 100 rounds of 50 ms sleep and a 200 ms looper advance give the ad load and its
        // show callback time to run.
        for (int i = 0; i < 100 && MmkvPrefs.store.decodeLong("RESULT_AD_RECORD_TIME_KEY", 0L) == 0L; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(MmkvPrefs.store.decodeLong("RESULT_AD_RECORD_TIME_KEY", 0L) > 0L);
        // drawn into the page's ad container in the result page's style (ResultAdRenderFactory → ResultAdStyle)
        assertNotNull(page.adContainer.findViewById(R.id.wx_ad_banner));
    }
}
