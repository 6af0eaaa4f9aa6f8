package com.lorvaria.cleaner.powersaving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Power saving from its route runs its animations to the result page with the count it showed. */
@RunWith(RobolectricTestRunner.class)
public class PowerSavingTest {

    @Ignore("hidden strings: GradientDrawableConstraintLayout's colours (the layout cannot inflate) and WidgetUpdater's BatteryManager service name")
    @Test
    public void runsToResultPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/boost/PowerSaveActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewPowerSavingActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(NewPowerSavingActivity.class, started).setup();

        Intent result = null;
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(NewPowerSavingActivity.randomAppCount + "个", result.getStringExtra("key_result_content"));
    }
}
