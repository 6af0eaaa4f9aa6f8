/*
 * Checks Home's first-start guide mask through one stored flag. The test clears the flag in
 * MmkvStore2, starts HomeActivity and drains the main looper, then checks the mask's first cut-out
 * and that showing the guide set the flag. Clicking the cancel button hides the guide. A second
 * HomeActivity built afterwards reads the now-set flag and keeps the guide gone.
 */
package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.View;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.guideview.FerModeOutView;
import com.lorvaria.cleaner.view.guideview.HomeStartGuideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.MmkvStore2;

/** On first start Home lays its guide mask over the scan card; "跳过" takes it away and it does not come back. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideMaskTest {

    @Test
    public void guideMaskShowsOnFirstStartAndGoesOnClick() {
        // Writing false first keeps earlier runs in the same store from mattering; a flag already
        // set would keep the guide hidden from the start.
        MmkvStore2.kv.encode("KEY_SHOW_HOME_GUIDE_MASKasdasd", false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        HomeStartGuideView guide = home.findViewById(R.id.home_start_guide_view);
        assertEquals(View.VISIBLE, guide.getVisibility());
        FerModeOutView mask = guide.findViewById(R.id.fer_mode_out_view);
        // The first entry of the mask's rect list is the hole over the scan card. Its width,
        // truncated to int, must equal hb_home_top's laid-out width, and its paired value's flag
        // must be set.
        RectF hole = mask.getRectList().get(0).getFirst();
        assertTrue(mask.getRectList().get(0).getSecond().flag);
        assertEquals(home.findViewById(com.lorvaria.home.R.id.hb_home_top).getWidth(), (int) hole.width());
        assertTrue(MmkvStore2.getBool("KEY_SHOW_HOME_GUIDE_MASKasdasd", false));

        guide.findViewById(R.id.guide_btn_cancel).performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // A fresh activity re-reads the flag, so the guide staying GONE here shows the setting
        // lasts past the first activity.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, again.findViewById(R.id.home_start_guide_view).getVisibility());
    }
}
