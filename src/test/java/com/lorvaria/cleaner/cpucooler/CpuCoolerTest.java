package com.lorvaria.cleaner.cpucooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.view.CpuCoolerScanResultView;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** CPU cooler from its route: the temperature counts down by the cooling degrees, then the result page shows them. */
@RunWith(RobolectricTestRunner.class)
public class CpuCoolerTest {

    @Ignore("hidden strings: GradientDrawableConstraintLayout's colours (the layout cannot inflate)")
    @Test
    public void coolsAndShowsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/boost/CPUCoolerActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewCpuCoolerActivity.class.getName(), started.getComponent().getClassName());
        NewCpuCoolerActivity activity = Robolectric.buildActivity(NewCpuCoolerActivity.class, started).setup().get();
        int degrees = activity.getCoolDownDegrees().getValue();
        int before = (int) ((CpuCoolerScanResultView) activity.findViewById(R.id.cpu_cooler_scan_result_view)).getMTemp();

        Intent result = null;
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(String.valueOf(before - degrees), ((TextView) activity.findViewById(R.id.tv_temp)).getText().toString());
        assertEquals(degrees + "°C", result.getStringExtra("key_result_content"));
    }
}
