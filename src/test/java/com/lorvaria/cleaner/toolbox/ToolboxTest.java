/*
 * Tests Home's toolbox tab and offers helpers that other tests use to reach its tools. home()
 * points ARouter's static context at the current test application, grants storage and builds Home.
 * tool() lays out the three grids and finds a tool card by its title, and openTool() clicks it and
 * returns the started intent. The figure tests feed fixed disk and memory sizes through
 * Robolectric shadows, and the route test clicks each known title and checks the started page's
 * class.
 */
package com.lorvaria.cleaner.toolbox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.cleanbox.R;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;

import com.defianttech.activity.DigDeeperActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newcpucooler.NewCpuCoolerActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newpowersaving.NewPowerSavingActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.velratix.clean_wx.activity.WxCleanActivity;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newantivirus.NewAntivirusActivity;
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;
import com.lorvaria.cleaner.module.home.speed.SpeedTestActivity;
import com.lorvaria.cleaner.page.preventrubnet.PreventRubNetActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import java.lang.reflect.Field;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The toolbox tab of Home shows the device's storage and memory, and each tool opens the page of its route. */
@RunWith(RobolectricTestRunner.class)
public class ToolboxTest {

    /**
     * Bytes in a gibibyte, so 8 * GB and 2 * GB below are exact binary sizes.
     */
    private static final long GB = 1024L * 1024 * 1024;

    @Test
    public void showsDeviceFigures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 64 GB of 4 KB blocks, 16 GB free: 48 GB used, 75%
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        // External storage gets the same figures, so the card shows 75% and 48.0GB whichever of
        // the two directories the code reads.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16 * 1024 * 1024, 4 * 1024 * 1024, 4 * 1024 * 1024);
        // With 8 GB total and 2 GB available, 6 of 8 GB are in use, giving 75%, and the value line
        // shows the available 2.0GB.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 8 * GB;
        memory.availMem = 2 * GB;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        View storage = home.findViewById(R.id.toolbox_view1);
        // The expected texts are exact, so any change of unit, rounding or decimal separator on
        // the cards fails here.
        assertEquals("存储空间", text(storage, R.id.tv_toolbox_title));
        assertEquals("75%", text(storage, R.id.tv_toolbox_percent));
        assertEquals("已用48.0GB", text(storage, R.id.tv_toolbox_value));
        View ram = home.findViewById(R.id.toolbox_view2);
        assertEquals("运行空间", text(ram, R.id.tv_toolbox_title));
        assertEquals("75%", text(ram, R.id.tv_toolbox_percent));
        assertEquals("可用2.0GB", text(ram, R.id.tv_toolbox_value));
    }

    /** A locale that writes decimals with a comma shows the same figures. */
    @Test
    public void showsDeviceFiguresUnderCommaLocale() throws Exception {
        // The default locale is restored in finally, so a failed assertion cannot leave the German
        // locale to later tests.
        Locale given = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Reuses the figure checks unchanged, so the expected texts written with a dot must
            // also come out under a locale whose decimal separator is a comma.
            showsDeviceFigures();
        } finally {
            Locale.setDefault(given);
        }
    }

    /** Every tool of the three grids goes to the page of its route. */
    @Test
    public void everyToolOpensItsRoute() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Maps each tool title to the page class that its route must start.
        Map<String, Class<?>> pages = new HashMap<>();
        pages.put("垃圾清理", NewJunkCleanActivity.class);
        pages.put("微信专清", WxCleanActivity.class);
        pages.put("短视频清理", ShortVideoCleanActivity.class);
        pages.put("相似照片", DuplicatePhotoActivity.class);
        pages.put("手机加速", NewQuickenActivity.class);
        pages.put("手机降温", NewCpuCoolerActivity.class);
        pages.put("超强省电", NewPowerSavingActivity.class);
        pages.put("网络测速", SpeedTestActivity.class);
        pages.put("病毒查杀", NewAntivirusActivity.class);
        pages.put("防蹭网", PreventRubNetActivity.class);
        pages.put("照片恢复", DigDeeperActivity.class);

        HomeActivity home = home();
        int tools = 0;
        for (int grid : GRIDS) tools += ((RecyclerView) home.findViewById(grid)).getAdapter().getItemCount();
        // Equal counts, together with tool() failing on any unknown title, mean the grids show
        // exactly these tools, so a new tool fails until it is added here.
        assertEquals(pages.size(), tools);
        for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
            tool(home, page.getKey()).performClick();
            // Routing runs on the looper, so it must finish before the intent is read; reading the
            // next intent also takes it off the queue, so each click is checked on its own.
            ShadowLooper.idleMainLooper();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(page.getKey(), page.getValue().getName(), started.getComponent().getClassName());
        }
    }

    /**
     * The three grids that tool() searches, in this order, and whose item counts are summed.
     */
    private static final int[] GRIDS = {R.id.rv_clean, R.id.rv_optimization, R.id.rv_safety};

    /** Home as the launcher opens it, with ARouter routing through this test's application. */
    public static HomeActivity home() throws Exception {
        // ARouter keeps the context of the first test's application; route through this one
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // The field is private and static, hence setAccessible here and the null target when
        // setting it.
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        // Home asks for storage at its start; the tools open as after it is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs what setup posted to the main looper before callers look at the tab.
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Opens Home, taps the toolbox tool of this title and returns the page it starts. */
    public static Intent openTool(String title) throws Exception {
        // Builds a new Home on each call, and the result is null if the click started nothing.
        tool(home(), title).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View tool(HomeActivity home, String title) {
        for (int grid : GRIDS) {
            RecyclerView list = home.findViewById(grid);
            // A RecyclerView binds no holders without a measure and layout pass; 1080 px wide with
            // unbounded height lets every item be laid out, so each position gets a holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                // The holder is non-null here only because the unbounded layout above bound every
                // item.
                View item = list.findViewHolderForAdapterPosition(i).itemView;
                if (title.equals(text(item, R.id.tv_title))) return item;
            }
        }
        // Reached when no grid holds a card whose title matches exactly.
        throw new AssertionError("no tool " + title);
    }

    /**
     * A missing id or a view that is not a TextView fails with an exception rather than a text
     * mismatch.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
