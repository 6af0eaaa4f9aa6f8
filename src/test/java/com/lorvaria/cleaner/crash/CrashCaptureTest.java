/*
 * Brings the app to a visible page and hands an exception straight to the process-wide default
 * uncaught exception handler. It then checks the handler's two effects: a log holding the
 * exception's message in the folder named by CrashUtils.crashTag, and a started activity aimed at
 * ReStartManager whose restart intents begin with LaunchActivity. The App subclass fixes which
 * Application the utility library sees before CleanerApplication.onCreate installs the handler.
 */
package com.lorvaria.cleaner.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.cleaner.launch.LaunchActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.xmiles.crash.ReStartManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

import unnamed.CrashUtils;

/**
 * The application installs the crash handler: an uncaught exception is written to the crash folder
 * and the app is restarted into LaunchActivity through ReStartManager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashCaptureTest.App.class)
public class CrashCaptureTest {

    /**
     * On a device the utility library learns the Application from its own provider before onCreate; Robolectric
     * makes an Application per test and the library would keep an earlier test's one.
     */
    public static class App extends CleanerApplication {
        @Override
        public void onCreate() {
            // Must run before super.onCreate so that code run there already sees this test's
            // Application.
            Utils.init(this);
            super.onCreate();
        }
    }

    @Test
    public void uncaughtExceptionIsLoggedAndAppRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        // the crash comes while a page of the app is up (here the first-start privacy step)
        Robolectric.buildActivity(LaunchActivity.class).setup();
        // Consumes LaunchActivity's start request and builds the ad start page from the intent
        // LaunchActivity asked for.
        Robolectric.buildActivity(CleanerADStartActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // Drains any further start requests, so the next one read after the crash is the restart
        // and not a leftover from the launch pages.
        while (shadowOf(app).getNextStartedActivity() != null) { }

        // Calling the handler directly instead of throwing keeps the test thread alive to inspect
        // the results.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("crash-under-test"));

        // the crash folder: <external files>/crash/, or <files>/crash/ without external storage
        File[] logs = new File(CrashUtils.crashTag).listFiles();
        assertTrue(CrashUtils.crashTag.endsWith("/crash/"));
        assertNotNull(logs);
        // other crashes of this run may sit in the folder: one log holds this crash
        int found = 0;
        // Counts files by the unique message rather than by file count, so two matches would also
        // fail: the crash logged twice.
        for (File log : logs) if (FileIOUtils.readFile2String(log).contains("crash-under-test")) found++;
        assertEquals(1, found);

        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(ReStartManager.class.getName(), restart.getComponent().getClassName());
        // The restart activity gets the pages to reopen as a parcelable list under this key, and
        // the first of them must be LaunchActivity.
        ArrayList<Intent> intents = restart.getParcelableArrayListExtra("key_restart_intents");
        assertEquals(LaunchActivity.class.getName(), intents.get(0).getComponent().getClassName());
    }
}
