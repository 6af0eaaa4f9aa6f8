package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.dialog.BackPressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Home builds its tab bar from the TabData tabs; back press asks through BackPressDialog. */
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

        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("BackPressDialog"));
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("BackPressDialog") instanceof BackPressDialog);
        controller.pause().stop().destroy();
    }
}
