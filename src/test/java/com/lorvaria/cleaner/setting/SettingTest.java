/*
 * Tests the settings page. A tap on the switch row writes false under SWITCH_KEY, and a fresh page
 * instance shows the closed switch icon from that stored value. Each of the three entry rows
 * starts the ad SDK's CommonWebViewActivity.
 */
package com.lorvaria.cleaner.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;
import com.xm.ark.adcore.web.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.MmkvStore2;

/** Settings: tapping a switch row stores the new value, and the page shows it when opened again; entry rows open their pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void switchKeepsItsValue() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        first.get().findViewById(R.id.rl_setting_switch).performClick();
        // The default passed is true, so reading false shows the tap wrote the value rather than
        // leaving it unset.
        assertFalse(MmkvStore2.getBool(SettingActivity.SWITCH_KEY, true));
        // The first page is torn down before the second opens, so the icon can only come from
        // storage.
        first.pause().stop().destroy();

        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        ImageView icon = again.get().findViewById(R.id.iv_setting_switch);
        // getCreatedFromResId tells which drawable resource the icon was set from.
        assertEquals(R.drawable.icon_switch_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        again.pause().stop().destroy();
    }

    /** The privacy-setting, feedback and agreement rows open the ad SDK's pages in its web page. */
    @Test
    public void entriesOpenSdkPages() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The intent is taken right after each click, so every row is checked against its own
        // start.
        for (int row : new int[] {R.id.rl_setting_privacy, R.id.rl_setting_feedback, R.id.rl_setting_agreement}) {
            setting.findViewById(row).performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CommonWebViewActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
