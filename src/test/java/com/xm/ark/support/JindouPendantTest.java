package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.server.SdkServer;
import com.xm.ark.support.functions.jindou_pendant.view.JindouFloatView;
import com.xm.ark.support.functions.jindou_pendant.view.JindouFloatView2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/**
 * SDK J20: the jindou pendant a page adds stays hidden until the SDK server's config says rewards
 * are left today.
 */
@RunWith(RobolectricTestRunner.class)
public class JindouPendantTest {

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
    public void pendantShowsWhenRewardsRemain() throws Exception {
        SdkServer.account().jindouRemain = 3;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JindouFloatView pendant = new JindouFloatView(page);
        page.setContentView(pendant);
        assertEquals(View.GONE, pendant.getVisibility());

        pendant.startListener(new SceneAdPath());
        for (int i = 0; i < 100 && pendant.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, pendant.getVisibility());
    }

    /** The pendant's countdown to the day's end, ending at 23:59:59, starts again towards the next day's end. */
    @Test
    public void dayEndCountdownStartsNextDays() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JindouFloatView2 pendant = new JindouFloatView2(page);
        pendant.onFinishInflate(); // as when a layout holds it
        TimeZone zone = TimeZone.getDefault();
        try {
            // the clock now reads 23:59:59.1
            long day = 86_400_000L;
            long offset = Math.floorMod(day - 900 - new Date().getTime(), day);
            TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "late"));
            pendant.countDownTimer.onFinish();
            ShadowLooper.idleMainLooper();
            // a day to go: 24:00:00, or 23:59:59 once a millisecond has passed
            String left = pendant.contentText.getText().toString();
            assertTrue(left, left.equals("2400") || left.startsWith("2359"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** The pendant's countdown stops while the pendant is off the window and runs again once it is back. */
    @Test
    public void countdownStopsWhileDetached() throws Exception {
        SdkServer.account().jindouRemain = 3;
        SdkServer.account().jindouMaxClicks = 3;
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        JindouFloatView2 pendant = new JindouFloatView2(page);
        pendant.onFinishInflate(); // as when a layout holds it
        page.setContentView(pendant);
        pendant.startListener(new SceneAdPath());
        for (int i = 0; i < 100 && pendant.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, pendant.getVisibility());
        ViewGroup parent = (ViewGroup) pendant.getParent();

        parent.removeView(pendant);
        pendant.contentText.setText("");
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("", pendant.contentText.getText().toString());

        parent.addView(pendant);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotEquals("", pendant.contentText.getText().toString());
    }
}
