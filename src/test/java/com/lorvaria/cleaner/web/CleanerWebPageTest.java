package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lorvaria.cleaner.home.HomeActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdFlags;
import unnamed.AppServiceProvider;

/**
 * The toolbox's member banner (Home's toolbox tab, not a member) opens the member H5 page through
 * ActivityNavigator.openWebPage: CleanerCommonWebActivity, whose SDK web fragment loads the page
 * from the H5 server that the setting points at (this machine by default).
 */
@RunWith(RobolectricTestRunner.class)
public class CleanerWebPageTest {

    @Test
    public void toolboxBannerLoadsPageFromLocalServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter keeps the context of the first test's application; route through this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        home.findViewById(com.lorvaria.cleaner.cleanbox.R.id.rl_no_vip).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanerCommonWebActivity.class.getName(), started.getComponent().getClassName());

        CleanerCommonWebActivity activity = Robolectric.buildActivity(CleanerCommonWebActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getFragment());
        WebView webView = activity.getFragment().getSdkWebView().webView;
        String loaded = shadowOf(webView).getLastLoadedUrl();
        String page = AdFlags.getBaseUrl() + AppServiceProvider.getInstance().getAppService().getVipPageUrl();
        assertNotNull(loaded);
        assertTrue(loaded, loaded.startsWith(page));
    }

    @Test
    public void recreatedPageKeepsOneWebFragment() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanerCommonWebActivity.class)
                .putExtra("htmlUrl", AdFlags.getBaseUrl());
        ActivityController<CleanerCommonWebActivity> page =
                Robolectric.buildActivity(CleanerCommonWebActivity.class, intent).setup();
        page.recreate();
        ShadowLooper.idleMainLooper();
        int webFragments = 0;
        for (Fragment fragment : page.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SceneSdkWebFragment) webFragments++;
        }
        assertEquals(1, webFragments);
    }
}
