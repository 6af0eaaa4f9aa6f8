/*
 * Checks LiveWallpaperUtils against a bare activity. With no wallpaper set,
 * openLiveWallpaperPicker starts a picker for result with the given request code, carries the
 * app's LiveWallpaperService component in some extra and shows a dialog. Once WallpaperManager
 * reports that component as set, isWallpaperSet returns true and the same call starts nothing.
 */
package com.lorvaria.cleaner.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;

import com.lorvaria.cleaner.widget.wallpaper.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LiveWallpaperUtils;

/**
 * The first start's wallpaper step: the picker is asked for the app's live wallpaper with the
 * preview shown; once the declared wallpaper service is the one set, the step is skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    @Test
    public void pickerAsksForOurWallpaperUntilItIsSet() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName service = new ComponentName(activity, LiveWallpaperService.class);
        assertFalse(LiveWallpaperUtils.isWallpaperSet(activity));

        LiveWallpaperUtils.openLiveWallpaperPicker(activity, 1001);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        // The extra's key is not fixed by the test; any extra whose parcelable value equals the
        // service component passes.
        assertTrue(picker.intent.getExtras().keySet().stream()
                .anyMatch(key -> service.equals(picker.intent.getParcelableExtra(key))));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Sets the component through Robolectric's wallpaper manager, which is what isWallpaperSet
        // has to see for the next check to pass.
        WallpaperManager.getInstance(activity).setWallpaperComponent(service);
        assertTrue(LiveWallpaperUtils.isWallpaperSet(activity));
        LiveWallpaperUtils.openLiveWallpaperPicker(activity, 1001);
        // Null means the second call started no activity for result at all.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
