/*
 * Checks the hot-start rule. Home is sent to the background and the looper clock is advanced. On
 * return, the started-activity queue shows whether the splash screen was requested. A 5 s absence
 * must start nothing, while an 11 s one must start LaunchAdActivity, which is then built from that
 * intent and run second by second until it finishes. The queue is drained between steps so each
 * check sees only what the last return started.
 */
package com.lorvaria.cleaner.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.LaunchAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Hot start: Home sent to the background comes back through the splash screen LaunchAdActivity
 * once it stayed away longer than the code's limit, and the splash screen closes when its ad ends.
 * The lifecycle tracker in package unnamed is instrumented so that its clock is the looper's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "unnamed")
public class HotSplashTest {

    @Test
    public void backFromBackgroundShowsSplash() throws Exception {
        // the device clock shows the date (the last splash time reads 0, long ago)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        // storage granted: Home asks for nothing
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.pause().stop();
        // Empties the queue of anything Home started during setup, so the later null check
        // measures only the return.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // back after 5 s: no splash
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // Restart then resume replays the return to the foreground, which the tracker measures
        // against the time of the stop above.
        home.restart().resume();
        assertNull(shadowOf(app).getNextStartedActivity());
        home.pause().stop();

        // back after 11 s: the splash screen
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        home.restart().resume();
        Intent splash = null;
        // Up to 40 rounds of 50 ms, about 2 s of real time, give the routing thread time to post
        // its start back to the main looper.
        for (int i = 0; i < 40 && splash == null; i++) {
            Thread.sleep(50); // ARouter runs its interceptors off the main thread
            ShadowLooper.idleMainLooper();
            splash = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(splash);
        assertEquals(LaunchAdActivity.class.getName(), splash.getComponent().getClassName());

        LaunchAdActivity launch = Robolectric.buildActivity(LaunchAdActivity.class, splash).setup().get();
        // The intent produced by the return must have set backToHome on the splash page.
        assertTrue(launch.backToHome);
        // At most 30 one-second looper steps are taken, and the loop ends as soon as the page
        // starts finishing.
        for (int s = 0; s < 30 && !launch.isFinishing(); s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertTrue(launch.isFinishing());
    }
}
