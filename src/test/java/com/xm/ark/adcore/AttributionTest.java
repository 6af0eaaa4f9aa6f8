package com.xm.ark.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;
import unnamed.AttributionManager;
import unnamed.ConfigInfo;

/**
 * SDK J06: after the app's start (the SDK started with the app's channel and product id, in privacy
 * mode) the attribution asks the server and answers its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
        AttributionManager.instance = null; // its preferences belong to this test's application
    }

    @Test
    public void attributionAsksTheServerAndAnswers() throws Exception {
        List<ConfigInfo> answers = new ArrayList<>();
        AttributionManager.getInstance().fetchAttribution(answers::add, true);
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(SdkServer.requests().stream().anyMatch(r -> r.startsWith("POST ")));
        assertEquals(1, answers.size());
        assertEquals(200, answers.get(0).retryCount);
    }

    /** Started without a channel code, the attribution request can't be built: its listener still gets the failure. */
    @Test
    public void attributionWithoutAChannelAnswersTheFailure() throws Exception {
        String channel = AdSdkManager.sceneParams.getChannel();
        AdSdkManager.sceneParams.setChannel(null);
        List<ConfigInfo> answers = new ArrayList<>();
        try {
            AttributionManager.getInstance().fetchAttribution(answers::add, true);
        } finally {
            AdSdkManager.sceneParams.setChannel(channel);
        }
        assertEquals(1, answers.size());
        assertEquals(500, answers.get(0).retryCount);
    }
}
