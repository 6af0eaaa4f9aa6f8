package com.lorvaria.cleaner.deepclean;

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
import android.view.View;

import com.lorvaria.cleaner.databinding.ActivityDeepCleanScanBinding;
import com.lorvaria.cleaner.module.home.newfunction.funcion.deepclean.activity.DeepCleanScanActivity;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Deep clean scans the rule folders and Android/data caches, deletes them and opens the result page. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {

    @Test
    public void deepCleanDeletesScannedJunk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File sd = Environment.getExternalStorageDirectory();
        File log = write(new File(sd, "log/crash.log"), 4096, 0);
        File cache = write(new File(sd, "Android/data/com.example.game/cache/img.tmp"), 8192, 0);
        File keep = write(new File(sd, "Documents/notes.txt"), 100, 0);

        DeepCleanScanActivity activity = Robolectric.buildActivity(DeepCleanScanActivity.class).setup().get();
        for (int i = 0; i < 200 && !activity.getScanFinished(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.getScanFinished());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        ActivityDeepCleanScanBinding binding = activity.binding;
        assertEquals(View.VISIBLE, binding.doneLayout.getVisibility());
        assertTrue(binding.btScan.getText().toString().startsWith("立即清理"));

        binding.cleanButton.performClick();
        Intent result = null;
        for (int i = 0; i < 200 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(log.exists());
        assertFalse(cache.exists());
        assertTrue(keep.exists());
    }
}
