/*
 * Runs the cold start against a local ad SDK server. Before each test a free port is picked and
 * published through the xm.ark.server property, the server is started and AdSdkManager is
 * initialised. After each test the server is stopped and the property cleared. The test agrees to
 * the privacy dialog, then polls the looper and the started-activity queue until Home starts,
 * recording whether the splash view ever held a child on the way.
 */
package com.lorvaria.cleaner.splash;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/**
 * After the privacy agreement the start screen loads the splash ad: the stand-in network's splash
 * shows in the splash view, and when it closes Home opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Binding port 0 asks the system for a free port, and the socket closes at the end of the
        // try so the server can bind that same port.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        // The property is set before the server starts and before the SDK is initialised, so both
        // can read the address from it.
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void splashShowsThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        // Agreeing in the privacy dialog is the step that lets the start screen go on to load the
        // ad.
        ShadowDialog.getLatestDialog().findViewById(R.id.start_privacy_agree).performClick();

        ViewGroup adContainer = start.findViewById(R.id.wku6);
        boolean shown = false;
        Intent home = null;
        // Up to 200 rounds, each 50 ms of real time and 200 ms of looper time, leave room for
        // replies coming from the server's threads.
        for (int i = 0; i < 200 && home == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            // Kept with |= because the ad view may be removed again before Home starts, so only
            // having held a child at some point is required.
            shown |= adContainer.getChildCount() > 0;
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) continue;
            // Any start that is not Home is answered as cancelled so the start screen can move on
            // to Home.
            if (started.getComponent() != null
                    && HomeActivity.class.getName().equals(started.getComponent().getClassName())) {
                home = started;
            } else {
                // a first start may open the live-wallpaper picker before Home
                shadowOf(start).receiveResult(started, Activity.RESULT_CANCELED, null);
            }
        }
        assertTrue(shown);
        assertNotNull(home);
    }
}
