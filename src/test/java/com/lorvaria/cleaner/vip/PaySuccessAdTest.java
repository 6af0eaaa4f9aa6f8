/*
 * Loads the pay-success page against a local ad SDK server and waits for its flow ad, with the
 * server set up and torn down per test as in the other ad tests. The background of the flow
 * container is the signal: the test polls the looper until it is set. It then requires both a
 * background and at least one child view.
 */
package com.lorvaria.cleaner.vip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvaria.cleaner.activity.PaySuccessActivity;
import com.lorvaria.cleaner.databinding.ActivityPaySuccessBinding;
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

/** The page shown after paying loads its flow ad into the flow container, which takes the flow background once the ad shows. */
@RunWith(RobolectricTestRunner.class)
public class PaySuccessAdTest {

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
    public void flowAdShowsInTheFlowContainer() throws Exception {
        PaySuccessActivity page = Robolectric.buildActivity(PaySuccessActivity.class).setup().get();
        // The cast is needed because the page's binding field is not declared with this binding
        // class.
        ActivityPaySuccessBinding binding = (ActivityPaySuccessBinding) page.binding;
        // Up to 100 rounds of 50 ms real time and 200 ms looper time, stopping as soon as the
        // background appears.
        for (int i = 0; i < 100 && binding.flowLayout.getBackground() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertNotNull(binding.flowLayout.getBackground());
        // A background alone is not enough; the ad view itself must have been added to the
        // container.
        assertTrue(binding.flowLayout.getChildCount() > 0);
    }
}
