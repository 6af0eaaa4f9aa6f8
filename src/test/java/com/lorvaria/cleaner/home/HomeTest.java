package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.home.data.NewTabDataBean;
import com.lorvaria.cleaner.home.data.TabData;
import com.lorvaria.cleaner.module.home.index.view.BubbleView;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.cleaner.view.dialog.BackPressDialog;
import com.lorvaria.cleaner.web.SceneSdkWebFragment;
import com.lorvaria.home.fragment.HomeFragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.TimeZone;

import unnamed.AdFlags;
import unnamed.CacheState;
import unnamed.JunkScanState;

/** Home's first tab scans for junk and shows the size; Home builds its tab bar from the TabData tabs; back press asks through BackPressDialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void tabsFromTabDataAndBackPressDialog() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        ShadowLooper.idleMainLooper();

        TabLayout tabs = home.findViewById(R.id.start_home_tabs);
        assertEquals(home.tabs.size(), tabs.getTabCount());
        assertTrue(tabs.getTabCount() > 0);
        View tabView = tabs.getTabAt(0).getCustomView();
        assertEquals(home.tabs.get(0).getTitle(),
                ((TextView) tabView.findViewById(com.corpu.gtsdehyd.R.id.jjpmku)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.home_tab_placeholder).getVisibility());
        // the selected tab's title turns bold, the one left turns normal
        tabs.getTabAt(1).select();
        assertEquals(Typeface.BOLD, title(tabs, 1).getTypeface().getStyle());
        assertEquals(Typeface.NORMAL, title(tabs, 0).getTypeface().getStyle());
        // the Mine tab is the H5 page from the H5 server
        SceneSdkWebFragment mine = (SceneSdkWebFragment) home.fragments.get(home.fragments.size() - 1);
        String loaded = shadowOf(mine.getSdkWebView().webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(AdFlags.getBaseUrl() + "tool_frontend_service/clear/myHome"));

        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("BackPressDialog"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("BackPressDialog") instanceof BackPressDialog);
        controller.pause().stop().destroy();
    }

    @Test
    public void homeTabShowsJunkFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CacheState.getInstance().setLastCleanTime(0L); // no clean in the last 10 minutes
        File sd = Environment.getExternalStorageDirectory();
        write(new File(sd, "GDTDOWNLOAD/apk/game.apk"), 40000, 0);
        write(new File(sd, "bddownload/x/tool.apk"), 20000, 0);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView state = home.findViewById(com.lorvaria.home.R.id.tv_home_scan_state);
        for (int i = 0; i < 300 && !"垃圾待清理".contentEquals(state.getText()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("垃圾待清理", state.getText().toString());
        TextView size = home.findViewById(com.lorvaria.home.R.id.tv_home_junk_size);
        TextView unit = home.findViewById(com.lorvaria.home.R.id.tv_home_junk_unit);
        assertEquals("58.59KB", size.getText().toString() + unit.getText());

        // the function grid opens a job by its route (ARouter kept the first test's application)
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        home.findViewById(com.lorvaria.home.R.id.tv_home_func_junk).performClick();
        assertEquals(NewJunkCleanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home bubble counts down minutes and seconds also where the clock is half an hour off whole hours. */
    @Test
    public void bubbleCountsDownInHalfHourZone() {
        TimeZone given = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();
            BubbleView bubble = new BubbleView(page);
            page.setContentView(bubble);
            bubble.startCountdown(90_000L);
            ShadowLooper.idleMainLooper();
            assertEquals("01:30", bubble.getTimeText().getText().toString());
        } finally {
            TimeZone.setDefault(given);
        }
    }

    /** A later tab update with one tab more than the first takes every title. */
    @Test
    public void laterTabUpdateWithMoreTabs() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabData more = home.defaultTabs();
        more.add(new NewTabDataBean(5, 1, null, "more", R.drawable.home_tab_icon_sel, R.drawable.home_tab_icon_nor), new Fragment());
        home.tabData.setValue(more);
        assertEquals("more", home.getTabNames()[5]);
    }

    /** A scan state without a size text shows no size. */
    @Test
    public void scanStateWithoutSizeText() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment page = (HomeFragment) home.fragments.get(0);
        page.getViewModel().getJunkLiveData().setValue(new JunkScanState(0L, 1, "", null, null));
        assertEquals("", ((TextView) home.findViewById(com.lorvaria.home.R.id.tv_home_junk_size)).getText().toString());
    }

    private static TextView title(TabLayout tabs, int position) {
        return tabs.getTabAt(position).getCustomView().findViewById(com.corpu.gtsdehyd.R.id.jjpmku);
    }
}
