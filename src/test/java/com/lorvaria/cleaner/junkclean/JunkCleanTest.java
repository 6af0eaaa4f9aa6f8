/*
 * Runs the junk-clean flow end to end. The test grants storage permission, mounts external
 * storage, writes four files and opens NewJunkCleanActivity through its ARouter route. It waits
 * for the scan and checks the total and the button text. It then clicks clean, follows the started
 * intent to the result page and waits for the deletions. The APKs and the log must be gone, while
 * the text file under a download folder remains.
 */
package com.lorvaria.cleaner.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Junk clean from its route: the APKs in the download folders and a rule folder's log are found, deleted, and the result page shows the freed size. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    @Test
    public void scansCleansAndShowsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        // Sizes are 40000 and 20000 bytes for the APKs, 4096 for the log and 1000 for the text
        // file; only the first three count as junk.
        File first = write(new File(sd, "GDTDOWNLOAD/apk/game.apk"), 40000, 0);
        File second = write(new File(sd, "bddownload/x/tool.apk"), 20000, 0);
        File other = write(new File(sd, "bddownload/notes.txt"), 1000, 0);
        File log = write(new File(sd, "log/crash.log"), 4096, 0);

        // Navigating from the application records the started intent on its shadow. The activity
        // is then built from that same intent, so whatever the route put into it reaches the
        // activity.
        ARouter.getInstance().build("/boost/JunkCleanActivity").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NewJunkCleanActivity.class.getName(), started.getComponent().getClassName());
        NewJunkCleanActivity activity = Robolectric.buildActivity(NewJunkCleanActivity.class, started).setup().get();

        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        // The button is enabled once scanning is done; this polls up to 300 times, with a 10 ms
        // sleep and a looper drain each time.
        for (int i = 0; i < 300 && !cleanButton.isEnabled(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // 40000 + 20000 + 4096 = 64096 bytes, with the 1000-byte notes.txt left out. 64096 / 1024
        // = 62.59375, shown as "62.59KB" in the button text.
        assertEquals(64096L, activity.scanFinishView.getTotalSize());
        assertTrue(cleanButton.getText().toString(), cleanButton.getText().toString().startsWith("立即清理(62.59KB"));

        cleanButton.performClick();
        Intent result = null;
        // After the click, each try advances the looper 100 ms and sleeps 5 ms, up to 300 tries,
        // until an activity has been started.
        for (int i = 0; i < 300 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class, result).setup().get();
        assertEquals("62.59KB垃圾", ((TextView) page.findViewById(R.id.result_tv_content)).getText().toString());
        // Deletion may still be running when the result page opens, so the files' absence is
        // polled for up to about 1 s of real time.
        for (int i = 0; i < 100 && (first.exists() || second.exists() || log.exists()); i++) {
            Thread.sleep(10);
        }
        assertFalse(first.exists());
        assertFalse(second.exists());
        assertFalse(log.exists());
        assertTrue(other.exists());
    }
}
