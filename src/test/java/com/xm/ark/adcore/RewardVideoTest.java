/*
 * Exercises the app's VideoAdWorker against a local SdkServer after AdSdkManager.init. Each test
 * builds a plain Activity as host, registers an AdCallbackAdapter on a new worker, and asks for a
 * show before any load. It then polls the main looper until the expected callbacks arrive and
 * tears the host down. The second test also asks for one more load after the show, to check that a
 * fresh ad does not play the earlier show request again.
 */
package com.xm.ark.adcore;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvaria.base.ad.style.VideoAdWorker;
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

import unnamed.AdCallbackAdapter;
import unnamed.AdSdkManager;

/**
 * A reward video asked for through the app's VideoAdWorker before it has loaded: the worker loads
 * the position config from the SDK server, the ad network fills it, the deferred show plays it and
 * the caller's reward callback runs.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Same free-port handover as the other SDK tests: the property carries the port to
        // SdkServer.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        // what CleanerApplication's ad SDK hook does at start
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void rewardReachesCallback() throws Exception {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        boolean[] rewarded = {false};
        // Each test uses its own position name, so the two tests don't share a position's state.
        VideoAdWorker worker = new VideoAdWorker(activity, "reward");
        // oOO00Ooo receives the callback whose onRewardFinish sets the flag; oO0O0O0 is then
        // called with the activity, and the flag is polled.
        worker.oOO00Ooo(new AdCallbackAdapter() {
            @Override
            public void onRewardFinish() {
                rewarded[0] = true;
            }
        });
        worker.oO0O0O0(activity);

        // At most 100 rounds of a 50 ms sleep plus 200 ms of looper time; the loop exits early
        // once the reward arrives.
        for (int i = 0; i < 100 && !rewarded[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(rewarded[0]);
        // The host is destroyed only after the assertion, so the worker's activity lives for the
        // whole show.
        page.pause().stop().destroy();
    }

    /**
     * With the listener set as the WeChat clean page sets it, a show asked for before the load
     * plays once; the next ad loaded waits for its own show.
     */
    @Test
    public void deferredShowPlaysOnce() throws Exception {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();
        int[] loaded = {0};
        int[] showed = {0};
        VideoAdWorker worker = new VideoAdWorker(activity, "deferred");
        // The listener is set through setAdListener rather than oOO00Ooo; the counters record
        // every load and every show.
        worker.setAdListener(new AdCallbackAdapter() {
            @Override
            public void onAdLoaded() {
                loaded[0]++;
            }

            @Override
            public void onAdShowed() {
                showed[0]++;
            }
        });
        // show comes before any load: the worker is expected to load on its own and play once the
        // ad arrives.
        worker.show(activity);
        waitFor(() -> showed[0] == 1);
        // An explicit second load, so loaded reaching 2 counts the implicit first load plus this
        // one.
        worker.load();
        waitFor(() -> loaded[0] == 2);
        // An extra 200 ms of looper time lets any show posted after the second load run before
        // showed is checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, showed[0]);
        page.pause().stop().destroy();
    }
}
