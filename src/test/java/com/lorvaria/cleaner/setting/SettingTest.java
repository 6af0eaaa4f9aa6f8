package com.lorvaria.cleaner.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.MmkvStore2;

/** Settings: tapping a switch row stores the new value, and the page shows it when opened again. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void switchKeepsItsValue() {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        first.get().findViewById(R.id.rl_setting_switch).performClick();
        assertFalse(MmkvStore2.getBool(SettingActivity.SWITCH_KEY, true));
        first.pause().stop().destroy();

        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        ImageView icon = again.get().findViewById(R.id.iv_setting_switch);
        assertEquals(R.drawable.icon_switch_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        again.pause().stop().destroy();
    }
}
