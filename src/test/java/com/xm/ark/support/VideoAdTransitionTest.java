/*
 * Brings a JindouFloatView to VISIBLE the same way as the pendant test, then clicks it and follows
 * the WatchAdDelegateDialog it shows. The count of logged requests is taken before the click so
 * the dialog's own coin request can be told apart. Once that request has arrived, the coin info
 * must be visible. Advancing the looper two more seconds must then close the dialog.
 */
package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.server.SdkServer;
import com.xm.ark.support.functions.jindou_pendant.view.JindouFloatView;
import com.xm.ark.support.functions.jindou_pendant.view.WatchAdDelegateDialog;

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
 * SDK J19: clicking the jindou pendant opens the video-ad transition dialog, which shows the user's
 * coins from the SDK server. The pendant's ad position is a hidden string, so no reward video is
 * loaded and the dialog closes after its two seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoAdTransitionTest {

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
    public void pendantClickShowsTransitionDialog() throws Exception {
        // One reward left is enough for the pendant to become visible and clickable.
        SdkServer.account().jindouRemain = 1;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JindouFloatView pendant = new JindouFloatView(page);
        page.setContentView(pendant);
        pendant.startListener(new SceneAdPath());
        for (int i = 0; i < 100 && pendant.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }

        int asked = SdkServer.requests().size();
        pendant.performClick();
        // The dialog is read right after the click with no looper idle, so it must already be
        // showing then.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WatchAdDelegateDialog);
        assertTrue(dialog.isShowing());
        View coinInfo = dialog.findViewById(R.id.user_coin_info);
        // This wait only sleeps and leaves the looper alone, so the dialog's two-second close is
        // not run down while waiting. The looper moves just 100 ms before the checks.
        for (int i = 0; i < 100 && SdkServer.requests().size() == asked; i++) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(SdkServer.requests().size() > asked);
        assertEquals(View.VISIBLE, coinInfo.getVisibility());

        // Two seconds of looper time, on top of the earlier 100 ms, carry the dialog past its two
        // seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
    }
}
