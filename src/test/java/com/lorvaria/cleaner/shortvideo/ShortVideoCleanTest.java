/*
 * Writes two cache files into short-video app folders and one into an unrelated app's folder. It
 * opens the clean page with the toolbox's intent, waits for the scan, and checks the selected size
 * and the clean button. Then it taps the button and waits for the result page to start. The
 * unrelated file must survive while both short-video files are gone.
 */
package com.lorvaria.cleaner.shortvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
import com.lorvaria.cleaner.module.home.shortvideo.ShortVideoCleanActivity;
import com.lorvaria.cleaner.toolbox.ToolboxTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Short-video clean, opened from Home's toolbox, lists the short-video apps' cache files, deletes the selected ones and opens the result page. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanTest {

    @Test
    public void cleansShortVideoCaches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        // write creates each file with the given byte count, 50000 and 30000 here, which sets the
        // expected selected size.
        File first = write(new File(data, "com.smile.gifmaker/cache/.video/a.mp4"), 50000, 0);
        File second = write(new File(data, "com.ss.android.ugc.aweme/cache/b.mp4"), 30000, 0);
        File other = write(new File(data, "com.example.notes/cache/c.tmp"), 1000, 0);

        ShortVideoCleanActivity activity = Robolectric.buildActivity(ShortVideoCleanActivity.class, ToolboxTest.openTool("短视频清理")).setup().get();
        // The scan is expected to give four list items from these files; polling stops at four or
        // after 200 rounds.
        for (int i = 0; i < 200 && activity.getVideoItems().size() < 4; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, activity.getVideoItems().size());
        // 50000 plus 30000 is 80000, so both short-video files start selected and the 1000-byte
        // file adds nothing.
        assertEquals(80000L, activity.getSelectedSize());
        assertTrue(activity.getCleanButton().getText().toString().startsWith("一键清理"));

        activity.getCleanButton().performClick();
        Intent result = null;
        // The result page starts some time after the click; each round advances the looper 100 ms
        // and takes the next recorded start.
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(first.exists());
        assertFalse(second.exists());
        // The unrelated app's file stays, so cleaning is limited to the short-video app folders.
        assertTrue(other.exists());
    }
}
