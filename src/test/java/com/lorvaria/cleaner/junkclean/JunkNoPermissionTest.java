/*
 * Checks junk clean when storage permission is never granted. An APK is written to external
 * storage anyway, NewJunkCleanActivity is started directly, and every non-empty scan path shown
 * during the scan is collected. Those paths must all be lines of the cleandata.txt asset, and the
 * total must be a whole number of MiB in a fixed range. Clicking clean must still open the result
 * page and leave the APK in place.
 */
package com.lorvaria.cleaner.junkclean;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Junk clean without storage permission: the code's stand-in scan walks cleandata.txt's paths, shows 10–256 MB, cleans nothing and opens the result page. */
@RunWith(RobolectricTestRunner.class)
public class JunkNoPermissionTest {

    @Test
    public void showsStandInSizeAndDeletesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A real junk-looking file that must survive the clean click, since nothing is deleted
        // without permission.
        File apk = write(new File(Environment.getExternalStorageDirectory(), "GDTDOWNLOAD/apk/game.apk"), 40000, 0);

        NewJunkCleanActivity activity = Robolectric.buildActivity(NewJunkCleanActivity.class).setup().get();
        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        TextView scanPath = activity.findViewById(R.id.tv_scan_path);
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 300 && !cleanButton.isEnabled(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            // The path text is sampled once per poll, so quickly replaced paths can be missed. The
            // set only has to be non-empty and contained in the asset's lines.
            if (scanPath.length() > 0) shown.add(scanPath.getText().toString());
        }
        // the scan walks the lines of cleandata.txt as its paths
        List<String> lines = Arrays.asList(new String(app.getAssets().open("cleandata.txt").readAllBytes(), UTF_8).split("\n"));
        assertFalse(shown.isEmpty());
        assertTrue(shown.toString(), lines.containsAll(shown));
        long size = activity.scanFinishView.getTotalSize();
        // The size must satisfy size % 1 MiB == 0 and 10 MiB <= size <= 256 MiB. For example,
        // 37748736 bytes is exactly 36 MiB and passes, while 37748737 fails the remainder check.
        assertEquals(0L, size % (1024 * 1024));
        assertTrue(String.valueOf(size), size >= 10L * 1024 * 1024 && size <= 256L * 1024 * 1024);

        cleanButton.performClick();
        Intent result = null;
        // This is the same poll as with permission: 100 ms of looper time and a 5 ms sleep per
        // try, up to 300 tries, until an activity has been started.
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(apk.exists());
    }
}
