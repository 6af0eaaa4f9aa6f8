package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdFlags;

/**
 * The app's web page route opens CleanerCommonWebActivity, whose SDK web fragment loads the page
 * from the H5 server that the setting points at (this machine by default).
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerWebPageTest {

    @Test
    public void routeLoadsPageFromLocalServer() {
        Application app = RuntimeEnvironment.getApplication();
        String page = AdFlags.getBaseUrl() + "tool_frontend_service/clear/myHome";

        ARouter.getInstance().build("/app/CleanerCommonWebActivity").withString("htmlUrl", page).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanerCommonWebActivity.class.getName(), started.getComponent().getClassName());

        CleanerCommonWebActivity activity = Robolectric.buildActivity(CleanerCommonWebActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getFragment());
        WebView webView = activity.getFragment().getSdkWebView().webView;
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(page));
    }
}
