/*
 * Drives the speed test page under Robolectric. The received-byte counter is set before the page
 * starts, and the tool is opened through the toolbox helper so the page gets Home's extras. The
 * counter is then raised, and the gauge's percent is checked after the main looper runs. The stop
 * button's dialog is then confirmed, which must leave the page not running and finishing.
 */
package com.lorvaria.cleaner.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.speed.SpeedTestActivity;
import com.lorvaria.cleaner.module.home.speed.SpeedTestView;

import com.lorvaria.cleaner.toolbox.ToolboxTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.concurrent.TimeUnit;

/**
 * The network speed test, opened from Home's toolbox item with its extras, turns its gauge to the
 * download rate the device reports; stopping asks first and the confirm button stops the test.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    @Test
    public void gaugeFollowsDownloadRateAndStopDialogStops() throws Exception {
        // The baseline has to be in place before setup so the page's first reading starts from it,
        // and only bytes added after it count toward the rate.
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        Intent intent = ToolboxTest.openTool("网络测速");
        SpeedTestActivity page = Robolectric.buildActivity(SpeedTestActivity.class, intent).setup().get();
        assertEquals("网络优化", ((TextView) page.findViewById(R.id.speed_title)).getText().toString());

        // 5 242 880 bytes in the first second: half of the 10 MB/s scale
        ShadowTrafficStats.setTotalRxBytes(1_000_000 + 5 * 1024 * 1024);
        // Advancing 1.9 s of looper time lets the first one-second sample run, so 5 MiB over the
        // 10 MiB scale reads as 50 within 0.01.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        SpeedTestView gauge = page.findViewById(R.id.speed_gauge);
        assertEquals(50f, gauge.getPercent(), 0.01f);

        page.findViewById(R.id.speed_stop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.speed_stop_confirm).performClick();
        assertFalse(dialog.isShowing());
        // Both checks together show that the confirm button stops sampling and also closes the
        // page.
        assertFalse(page.getRunning());
        assertTrue(page.isFinishing());
    }
}
