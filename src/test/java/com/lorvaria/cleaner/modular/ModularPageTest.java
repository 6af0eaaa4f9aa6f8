/*
 * Robolectric tests that run the module page end to end. Server data is seeded through
 * MemberServerRequest.putModules, keyed by page id, and the page is opened with that id. Its
 * nested RecyclerViews are laid out by hand so their view holders exist. The first test follows
 * the route from ARouter to the page, then from an entry click to the activity its linkPath names.
 * The second test opens a page with nothing seeded, seeds data, then taps retry; the data has to
 * be seeded before the call that reads it.
 */
package com.lorvaria.cleaner.modular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.cleaner.module.modular.ModularUiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MemberServerRequest;

/**
 * The module page shows the modules the server gives for its page id; a click opens the entry's route;
 * a page that got none asks again on a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class ModularPageTest {

    @Test
    public void showsServerModulesAndRoutesClick() {
        // Seeds page id 7 with one module of linkType 0 holding one entry whose linkType is 1 and
        // whose linkPath is the junk-clean route; that entry's titleTwo is the text checked later.
        MemberServerRequest.putModules("7", "[{\"title\":\"常用功能\",\"linkType\":\"0\",\"innerList\":["
                + "{\"title\":\"垃圾清理\",\"titleTwo\":\"释放空间\",\"functionType\":\"2\",\"linkType\":\"1\",\"linkPath\":\"/boost/JunkCleanActivity\"}]}]");
        Application app = RuntimeEnvironment.getApplication();
        // Navigating with the application context makes Robolectric record the start rather than
        // launch it; the recorded intent is then passed to buildActivity so the page gets the same
        // id extra.
        ARouter.getInstance().build("/clean/ModularUiActivity").withString("id", "7").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ModularUiActivity.class.getName(), started.getComponent().getClassName());

        ModularUiActivity page = Robolectric.buildActivity(ModularUiActivity.class, started).setup().get();
        // Runs any loading work the page posted during setup before the list is read.
        ShadowLooper.idleMainLooper();
        RecyclerView modules = page.findViewById(R.id.modular_list);
        // Robolectric does no layout on its own, so without this
        // findViewHolderForAdapterPosition(0) has nothing to return; the inner list needs the same
        // once its parent row exists.
        layout(modules);
        View module = modules.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("常用功能", ((TextView) module.findViewById(R.id.modular_title)).getText().toString());
        RecyclerView entries = module.findViewById(R.id.modular_inner_list);
        layout(entries);
        View entry = entries.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("释放空间", ((TextView) entry.findViewById(R.id.modular_inner_title_two)).getText().toString());

        // The entry click follows its linkPath; the assertion shows /boost/JunkCleanActivity
        // resolving to NewJunkCleanActivity.
        entry.performClick();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewJunkCleanActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void emptyPageRetriesOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is seeded for page id 8, so the first load finds no modules and the retry view
        // must be visible.
        Intent open = new Intent(app, ModularUiActivity.class).putExtra("id", "8");
        ModularUiActivity page = Robolectric.buildActivity(ModularUiActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        View retry = page.findViewById(R.id.modular_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // Seeding only now means the data exists for the tap alone, which proves the tap asks
        // again; a module with an empty innerList still counts as one list item.
        MemberServerRequest.putModules("8", "[{\"title\":\"常用功能\",\"linkType\":\"0\",\"innerList\":[]}]");
        retry.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.modular_list)).getAdapter().getItemCount());
    }

    /**
     * Measures at an exact width of 1080 with unbounded height, then lays out at the measured
     * height, so every row gets a view holder instead of only those fitting a screen.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }
}
