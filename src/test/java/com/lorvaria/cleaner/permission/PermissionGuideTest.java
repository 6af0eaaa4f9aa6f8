/*
 * Opens the permission list and clicks its third row. It then checks that a GuideOpenActivity
 * start was recorded with flag 通知, and that the guide built from that intent shows the same word
 * in its description text.
 */
package com.lorvaria.cleaner.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.permission.activity.GuideOpenActivity;
import com.lorvaria.cleaner.module.home.permission.activity.PermissionListActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A click on the notification row of the permission list opens the guide overlay naming that switch. */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    @Test
    public void notificationRowOpensGuide() {
        // on a device the utility library learns the Application from its provider; here each test has a new one
        Utils.init(RuntimeEnvironment.getApplication());
        PermissionListActivity page = Robolectric.buildActivity(PermissionListActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_permission);
        // Measuring and laying out with fixed bounds makes the RecyclerView create its rows; child
        // index 2 is the notification row this test clicks.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(2).performClick();
        // Advancing the main looper by 300 ms runs any delayed work the click posted before the
        // guide is started.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Intent guide = null;
        // Drains every recorded start and keeps the last one aimed at GuideOpenActivity, so other
        // starts from the click don't matter; intents without a component are skipped.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && GuideOpenActivity.class.getName().equals(next.getComponent().getClassName())) {
                guide = next;
            }
        }
        assertNotNull(guide);
        assertEquals("通知", guide.getStringExtra("flag"));
        // Building the overlay from the recorded intent hands it the same flag extra asserted
        // above.
        GuideOpenActivity overlay = Robolectric.buildActivity(GuideOpenActivity.class, guide).setup().get();
        String text = ((TextView) overlay.findViewById(R.id.tv_guide_open_desc)).getText().toString();
        assertTrue(text, text.contains("通知"));
    }
}
