/*
 * Seeds junk on the shadow external storage and opens deep clean as a member by clicking the first
 * tool on Home's third page. It then waits for the scan, presses clean and waits for the result
 * page to start. A file under log/ and an Android/data cache must be gone afterwards while a file
 * under Documents survives, so both deletion and sparing are checked.
 */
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

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.databinding.ActivityDeepCleanScanBinding;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.lorvaria.cleaner.toolbox.ToolboxTest;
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

/** Deep clean, opened by a member from Home's member toolbox, scans the rule folders and Android/data caches, deletes them and opens the result page. */
@RunWith(RobolectricTestRunner.class)
public class DeepCleanTest {

    @Test
    public void deepCleanDeletesScannedJunk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the write permission on the shadow application before any page touches storage.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File sd = Environment.getExternalStorageDirectory();
        // FileManagerTest.write with age 0: 4096 zero bytes stamped with the current time.
        File log = write(new File(sd, "log/crash.log"), 4096, 0);
        File cache = write(new File(sd, "Android/data/com.example.game/cache/img.tmp"), 8192, 0);
        File keep = write(new File(sd, "Documents/notes.txt"), 100, 0);

        // a member taps 深度清理 in Home's member toolbox tab (id 127)
        HomeActivity home = ToolboxTest.home();
        // Index 2 selects the toolbox page; idling lets the pager build that fragment before its
        // list is searched.
        home.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        // Membership is on only for the click and reset right after, so the static flag does not
        // carry into later tests.
        VipDialogViewModel.isMember = true;
        RecyclerView tools = home.findViewById(com.lorvaria.cleaner.cleanbox.R.id.rv_new_home_tool);
        // A RecyclerView binds no holders until measured and laid out; 1080 wide with unbounded
        // height lets the first tool row be bound.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tools.layout(0, 0, 1080, tools.getMeasuredHeight());
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        VipDialogViewModel.isMember = false;
        Intent open = shadowOf(app).getNextStartedActivity();
        DeepCleanScanActivity activity = Robolectric.buildActivity(DeepCleanScanActivity.class, open).setup().get();
        // Polls up to 200 times at 20 ms, about four seconds, idling the main looper each round so
        // posted scan results reach the activity.
        for (int i = 0; i < 200 && !activity.getScanFinished(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.getScanFinished());
        // Runs six seconds of delayed main-looper work before the done layout and button text are
        // read.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        ActivityDeepCleanScanBinding binding = activity.binding;
        assertEquals(View.VISIBLE, binding.doneLayout.getVisibility());
        assertTrue(binding.btScan.getText().toString().startsWith("立即清理"));

        binding.cleanButton.performClick();
        Intent result = null;
        // Cleaning finishes off the test thread; each round advances the main looper by 100 ms and
        // reads the next started activity, up to 200 rounds.
        for (int i = 0; i < 200 && result == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            result = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewResultPageActivity.class.getName(), result.getComponent().getClassName());
        assertFalse(log.exists());
        assertFalse(cache.exists());
        // Documents was not among the scanned folders, so its file must survive.
        assertTrue(keep.exists());
    }
}
