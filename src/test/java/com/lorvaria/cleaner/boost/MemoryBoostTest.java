package com.lorvaria.cleaner.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Memory boost from its route: apps installed here are listed, their background processes killed, the count shown. */
@RunWith(RobolectricTestRunner.class)
public class MemoryBoostTest {

    @Ignore("hidden strings: GradientDrawableConstraintLayout's colours (the layout cannot inflate) and NewQuickenBoostTask's ActivityManager service name")
    @Test
    public void boostsInstalledAppsAndShowsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> installed = Arrays.asList("com.example.game", "com.example.chat", "com.example.shop",
                "com.example.map", "com.example.news", "com.example.music");
        for (String name : installed) {
            PackageInfo pi = new PackageInfo();
            pi.packageName = name;
            pi.applicationInfo = new ApplicationInfo();
            pi.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(pi);
        }

        ARouter.getInstance().build("/boost/BoostActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewQuickenActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(NewQuickenActivity.class, started).setup();

        Intent result = null;
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class, result).setup().get();

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertTrue(installed.contains(shadowOf(am).getBackgroundPackage()));
        String shown = ((TextView) page.findViewById(R.id.result_tv_content)).getText().toString();
        assertTrue(shown, shown.matches("[2-5]款软件"));
    }
}
