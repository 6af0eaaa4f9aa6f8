package com.lorvaria.cleaner.resultpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** A job opens the common result page through NewResultPageActivity.start; the page shows what it passes. */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    @Test
    public void showsTheResultAJobPasses() {
        ActivityController<Activity> jobController = Robolectric.buildActivity(Activity.class).setup();
        Activity job = jobController.get();
        NewResultPageActivity.start(0, "清理完成", "深度清理页", "手机清理", "已清理", "120MB垃圾", job, true);
        Intent intent = shadowOf(job).getNextStartedActivity();

        ActivityController<NewResultPageActivity> pageController = Robolectric.buildActivity(NewResultPageActivity.class, intent).setup();
        NewResultPageActivity page = pageController.get();
        ShadowLooper.idleMainLooper();
        assertEquals("手机清理", ((TextView) page.findViewById(R.id.result_tv_title)).getText().toString());
        assertEquals("清理完成", ((TextView) page.findViewById(R.id.result_tv_tip)).getText().toString());
        assertEquals("已清理", ((TextView) page.findViewById(R.id.result_tv_desc)).getText().toString());
        assertEquals("120MB垃圾", ((TextView) page.findViewById(R.id.result_tv_content)).getText().toString());

        page.closeView.performClick();
        assertTrue(page.isFinishing());
        pageController.destroy();
        jobController.destroy();
    }
}
