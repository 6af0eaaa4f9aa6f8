/*
 * Opens NewResultPageActivity through its start helper from a plain activity and checks the texts
 * it passes in the title, tip, description and content views. It checks the non-member
 * recommendation is WeChat clean and that its button starts GuideOpenPermissionsActivity with
 * isMini true. Finally it checks the close view finishes the page.
 */
package com.lorvaria.cleaner.resultpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.velratix.clean_wx.activity.GuideOpenPermissionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * A job opens the common result page through NewResultPageActivity.start; the page shows what it
 * passes, and its recommendation (WeChat clean for a non-member) opens that job.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {

    @Test
    public void showsTheResultAJobPasses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the context of the first test's application; route through this one
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // Set before any navigation, so the recommendation click starts through this application,
        // whose recorded starts the assertion reads.
        context.set(null, app);
        ActivityController<Activity> jobController = Robolectric.buildActivity(Activity.class).setup();
        Activity job = jobController.get();
        // The fourth argument is the title, the second the tip, the fifth the description and the
        // sixth the content; the third, 深度清理页, isn't checked here.
        NewResultPageActivity.start(0, "清理完成", "深度清理页", "手机清理", "已清理", "120MB垃圾", job, true);
        Intent intent = shadowOf(job).getNextStartedActivity();

        ActivityController<NewResultPageActivity> pageController = Robolectric.buildActivity(NewResultPageActivity.class, intent).setup();
        NewResultPageActivity page = pageController.get();
        // Runs work posted during setup before any view is read.
        ShadowLooper.idleMainLooper();
        assertEquals("手机清理", ((TextView) page.findViewById(R.id.result_tv_title)).getText().toString());
        assertEquals("清理完成", ((TextView) page.findViewById(R.id.result_tv_tip)).getText().toString());
        assertEquals("已清理", ((TextView) page.findViewById(R.id.result_tv_desc)).getText().toString());
        assertEquals("120MB垃圾", ((TextView) page.findViewById(R.id.result_tv_content)).getText().toString());

        assertEquals(page.getString(R.string.result_recommend_wx), ((TextView) page.findViewById(R.id.result_tv_recommend)).getText().toString());
        page.findViewById(R.id.result_btn_recommend).performClick();
        Intent wx = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideOpenPermissionsActivity.class.getName(), wx.getComponent().getClassName());
        assertTrue(wx.getBooleanExtra("isMini", false));

        // closeView is read straight off the page; once its click finishes the page, destroying
        // both controllers ends their lifecycles.
        page.closeView.performClick();
        assertTrue(page.isFinishing());
        pageController.destroy();
        jobController.destroy();
    }
}
