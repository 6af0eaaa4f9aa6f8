package com.lorvaria.cleaner.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.module.permission.CompliancePrivacyAgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Fresh install: LaunchActivity leads to the privacy step; agreeing leads through the splash to Home;
 * a second start goes to Home without the privacy step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void startShowsPrivacyStepThenHome() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CleanerApplication);

        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanerADStartActivity.class.getName(), next.getComponent().getClassName());

        CleanerADStartActivity start = Robolectric.buildActivity(CleanerADStartActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CompliancePrivacyAgreementDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.start_privacy_agree).performClick();
        assertTrue(start.isFirstStart);

        // the splash ends on its own; a first start may open the live-wallpaper picker first
        Intent home = null;
        for (int second = 0; second < 30 && home == null; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started == null) continue;
            if (started.getComponent() != null && HomeActivity.class.getName().equals(started.getComponent().getClassName())) {
                home = started;
            } else {
                shadowOf(start).receiveResult(started, Activity.RESULT_CANCELED, null);
            }
        }
        assertNotNull(home);
        HomeActivity homeActivity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertTrue(!homeActivity.isFinishing());

        // a second start skips the privacy step
        Dialog first = ShadowDialog.getLatestDialog();
        CleanerADStartActivity again = Robolectric.buildActivity(CleanerADStartActivity.class).setup().get();
        assertTrue(ShadowDialog.getLatestDialog() == first);
        assertTrue(!again.isFirstStart);
        Intent second = null;
        for (int s = 0; s < 30 && second == null; s++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            second = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(second);
        assertEquals(HomeActivity.class.getName(), second.getComponent().getClassName());
    }
}
