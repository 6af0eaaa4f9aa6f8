/*
 * Plays a reward video on the same position twice: first with SdkServer running, then after it has
 * stopped while the xm.ark.server property still points at its port. The second play can succeed
 * only from the position config the SDK kept from the first. The server is started inside the test
 * rather than in a @Before so it can be stopped between the two plays; @After clears only the
 * property.
 */
package com.xm.ark.adcore.config;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lorvaria.base.ad.style.VideoAdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.server.SdkServer;

import org.junit.After;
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
 * The position config the SDK server sent is kept: once the server can't be reached, the next request
 * of the position loads its ad source from the kept config and the reward video still plays.
 */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigTest {

    @After
    public void clearServer() {
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void keptConfigServesWhenServerIsDown() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        // The SDK is inited before the server starts, with only the property set.
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = page.get();

        SdkServer server = SdkServer.start();
        assertTrue(playReward(activity, "config-kept"));
        // The server is stopped but the property stays set, so the second play's requests go to a
        // port nothing listens on.
        server.stop();

        // The position name matches the first play's, which is what lets the kept config be found.
        assertTrue(playReward(activity, "config-kept"));
        page.pause().stop().destroy();
    }

    /**
     * Returns whether the reward callback fired within about 100 rounds of a 50 ms sleep plus 200
     * ms of looper time; false only means the wait ran out.
     */
    private static boolean playReward(Activity activity, String position) throws InterruptedException {
        boolean[] rewarded = {false};
        VideoAdWorker worker = new VideoAdWorker(activity, position);
        worker.oOO00Ooo(new AdCallbackAdapter() {
            @Override
            public void onRewardFinish() {
                rewarded[0] = true;
            }
        });
        worker.oO0O0O0(activity);
        for (int i = 0; i < 100 && !rewarded[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        return rewarded[0];
    }
}
