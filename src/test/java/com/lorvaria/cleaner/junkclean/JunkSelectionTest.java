package com.lorvaria.cleaner.junkclean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.NewJunkCleanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Junk clean: an entry the user unchecks after the scan stays on the device; the checked one goes. */
@RunWith(RobolectricTestRunner.class)
public class JunkSelectionTest {

    @Test
    public void uncheckedEntryIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        File game = write(new File(sd, "GDTDOWNLOAD/apk/game.apk"), 40000, 0);
        File tool = write(new File(sd, "bddownload/x/tool.apk"), 20000, 0);

        NewJunkCleanActivity activity = Robolectric.buildActivity(NewJunkCleanActivity.class).setup().get();
        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        for (int i = 0; i < 300 && !cleanButton.isEnabled(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView entries = activity.findViewById(R.id.rv_junk_group);
        entries.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        entries.layout(0, 0, 480, 800);
        View toolRow = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) entries.getChildAt(i);
            String name = ((TextView) row.findViewById(R.id.tv_group_name)).getText().toString();
            if (name.contains("tool")) toolRow = row;
        }
        toolRow.findViewById(R.id.iv_group_check).performClick();
        assertTrue(cleanButton.getText().toString(), cleanButton.getText().toString().startsWith("立即清理(39.06KB"));

        cleanButton.performClick();
        for (int i = 0; i < 100 && game.exists(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertFalse(game.exists());
        assertTrue(tool.exists());
    }

    @Test
    public void recheckedCategoryShowsAllCheckedSize() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File sd = Environment.getExternalStorageDirectory();
        write(new File(sd, "GDTDOWNLOAD/apk/game.apk"), 40000, 0);
        write(new File(sd, "log/crash.log"), 4096, 0);

        NewJunkCleanActivity activity = Robolectric.buildActivity(NewJunkCleanActivity.class).setup().get();
        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        for (int i = 0; i < 300 && !cleanButton.isEnabled(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView categories = activity.findViewById(R.id.rv_junk_category);
        categories.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 480, 800);
        View apkCheck = null;
        for (int i = 0; i < categories.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) categories.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_junk_title)).getText().toString().equals("安装包")) {
                apkCheck = row.findViewById(R.id.iv_junk_check);
            }
        }
        apkCheck.performClick();
        assertTrue(cleanButton.getText().toString(), cleanButton.getText().toString().startsWith("立即清理(4.0KB"));

        // checked again beside the cache that stayed checked: the button counts both
        apkCheck.performClick();
        assertTrue(cleanButton.getText().toString(), cleanButton.getText().toString().startsWith("立即清理(43.06KB"));
    }
}
