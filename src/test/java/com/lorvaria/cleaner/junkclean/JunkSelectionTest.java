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

/**
 * Junk clean: an entry the user unchecks after the scan stays on the device, the checked one goes; the count and
 * the clean button show the size of what is checked.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkSelectionTest {

    @Test
    public void uncheckedEntryIsKept() throws Exception {
        File sd = storage();
        File game = write(new File(sd, "GDTDOWNLOAD/apk/game.apk"), 40000, 0);
        File tool = write(new File(sd, "bddownload/x/tool.apk"), 20000, 0);

        NewJunkCleanActivity activity = scanned();
        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        row(activity.findViewById(R.id.rv_junk_group), R.id.tv_group_name, "tool")
                .findViewById(R.id.iv_group_check).performClick();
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
        File sd = storage();
        write(new File(sd, "GDTDOWNLOAD/apk/game.apk"), 40000, 0);
        write(new File(sd, "log/crash.log"), 4096, 0);

        NewJunkCleanActivity activity = scanned();
        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        View apkCheck = row(activity.findViewById(R.id.rv_junk_category), R.id.tv_junk_title, "安装包")
                .findViewById(R.id.iv_junk_check);
        apkCheck.performClick();
        assertTrue(cleanButton.getText().toString(), cleanButton.getText().toString().startsWith("立即清理(4.0KB"));

        // checked again beside the cache that stayed checked: the button counts both
        apkCheck.performClick();
        assertTrue(cleanButton.getText().toString(), cleanButton.getText().toString().startsWith("立即清理(43.06KB"));
    }

    private static File storage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Environment.getExternalStorageDirectory();
    }

    /** The junk clean page once its scan has ended (its clean button is on). */
    private static NewJunkCleanActivity scanned() throws InterruptedException {
        NewJunkCleanActivity activity = Robolectric.buildActivity(NewJunkCleanActivity.class).setup().get();
        TextView cleanButton = activity.findViewById(R.id.btn_clean);
        for (int i = 0; i < 300 && !cleanButton.isEnabled(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** The row of the laid-out list whose text (textId) holds the given text. */
    private static ViewGroup row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (((TextView) row.findViewById(textId)).getText().toString().contains(text)) return row;
        }
        return null;
    }
}
