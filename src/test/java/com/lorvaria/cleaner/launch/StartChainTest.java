/*
 * Drives the start chain from LaunchActivity, whose started intent opens CleanerADStartActivity
 * with its privacy dialog as the latest ShadowDialog. The first test agrees and then advances the
 * looper second by second. It answers every non-Home activity with RESULT_CANCELED, noting whether
 * one carried the app's wallpaper component, until Home is started. Meanwhile it collects uncaught
 * exceptions from background threads, and finally starts again to see Home without a new dialog.
 * The second test exits from the dialog under a SecurityManager that turns System.exit into an
 * exception.
 */
package com.lorvaria.cleaner.launch;

import static java.lang.Thread.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;
import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.MmkvStore;
import unnamed.MmkvStore2;

/**
 * Fresh install: LaunchActivity leads to the privacy step; agreeing leads through the splash and the
 * first start's wallpaper picker to Home, and the start's background threads end in no crash; a second
 * start goes to Home without the privacy step.
 * "Exit" on the privacy step ends the app.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void startShowsPrivacyStepThenHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CleanerApplication);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanerADStartActivity.class.getName(), next.getComponent().getClassName());

        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CompliancePrivacyAgreementDialog);
        assertTrue(dialog.isShowing());

        // The default handler is swapped before agreeing, so exceptions on threads the agreement
        // starts are collected. The list is copy-on-write because those threads add to it while
        // the test thread reads it.
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        dialog.findViewById(R.id.start_privacy_agree).performClick();
        assertTrue(start.isFirstStart);
        // coming to the foreground stored the first launch time
        assertTrue(MmkvStore.getLong("kfoat_dkqweqfkdkdf", 0L) > 0);

        // the splash ends on its own; the first start opens the live-wallpaper picker for the app's
        // wallpaper service, and Home once the picker returns
        ComponentName wallpaper = new ComponentName(app, LiveWallpaperService.class);
        boolean picker = false;
        Intent home = null;
        // Runs for up to 30 looper seconds. Each started intent is either Home, which ends the
        // loop, or another activity whose result is delivered as cancelled so the chain moves on.
        for (int second = 0; second < 30 && home == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) continue;
            if (started.getComponent() != null && HomeActivity.class.getName().equals(started.getComponent().getClassName())) {
                home = started;
            } else {
                // Any extra whose Parcelable value equals the LiveWallpaperService component marks
                // the picker; |= keeps that mark across later intents.
                picker |= started.getExtras() != null && started.getExtras().keySet().stream()
                        .anyMatch(key -> wallpaper.equals(started.getParcelableExtra(key)));
                shadowOf(start).receiveResult(started, Activity.RESULT_CANCELED, null);
            }
        }
        assertTrue(picker);
        assertNotNull(home);
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(!homeActivity.isFinishing());
        // the start's statistics run on their own threads: none of them ends in the crash handler
        for (int second = 0; second < 10; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            sleep(50);
        }
        // The old handler goes back before asserting, so a failure does not leave the collector
        // installed. Comparing with an empty list prints any collected throwables in the failure
        // message.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        assertEquals(new ArrayList<Throwable>(), uncaught);

        // a second start skips the privacy step
        Dialog first = ShadowDialog.getLatestDialog();
        CleanerADStartActivity again = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        // The latest dialog still being the same instance means the second start showed no privacy
        // dialog.
        assertTrue(ShadowDialog.getLatestDialog() == first);
        assertTrue(!again.isFirstStart);
        Intent second = null;
        // The first activity the second start opens within 30 looper seconds must be Home.
        for (int s = 0; s < 30 && second == null; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            second = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(second);
        assertEquals(HomeActivity.class.getName(), second.getComponent().getClassName());
    }

    /** "不同意并退出" on the privacy step ends the process with status 0 (ExitClickListener). */
    @Test
    public void exitOnPrivacyStepEndsApp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Robolectric.buildActivity(CleanerADStartActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // the JVM stays up: the exit call is stopped and its status kept
        int[] status = {-1};
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, so only exit is intercepted. checkExit records the
        // status and throws, which keeps the JVM running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        // The SecurityException from checkExit is expected here. The previous manager is restored
        // in finally whether or not exit was reached.
        try {
            dialog.findViewById(R.id.start_privacy_exit).performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // The status stays -1 if exit was never called, so 0 shows an exit with status 0 happened.
        assertEquals(0, status[0]);
        assertFalse(dialog.isShowing());
        // The stored value, read with a default of true, is still true after exiting.
        assertTrue(MmkvStore2.getBool("is_first_show_privacy_dialog", true));
    }
}
