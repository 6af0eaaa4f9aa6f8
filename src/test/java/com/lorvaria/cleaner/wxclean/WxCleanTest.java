/*
 * Checks only the ARouter route: navigating to /wx/WxCleanActivity with a source extra from the
 * application context records a start of WxCleanActivity that carries that extra. The activity
 * itself is never built here.
 */
package com.lorvaria.cleaner.wxclean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velratix.clean_wx.activity.WxCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat clean from its route: /wx/WxCleanActivity opens the WeChat clean screen with its source.
 * Building the screen itself stops at hidden colours (GradientDrawableConstraintLayout's colour parsed
 * at class init, inflated by WxJunkCleanLottieView; WxCleanViewModel's field colours), so listing the
 * types and deleting are not reached here.
 */
@RunWith(RobolectricTestRunner.class)
public class WxCleanTest {

    @Test
    public void routeOpensWxCleanScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Navigation starts from the application rather than an activity, so the started intent is
        // read from the application's shadow.
        ARouter.getInstance().build("/wx/WxCleanActivity").withString("source", "widget").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WxCleanActivity.class.getName(), started.getComponent().getClassName());
        // The source string is expected to pass through unchanged as an intent extra under the
        // same key.
        assertEquals("widget", started.getStringExtra("source"));
    }
}
