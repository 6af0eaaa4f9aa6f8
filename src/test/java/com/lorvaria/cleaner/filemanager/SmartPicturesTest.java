/*
 * Opens smart pictures from the file tab's entry and checks its groups: the screenshot forms the
 * first group, and the two DCIM pictures form a second group for their day. Tapping a group starts
 * its own list page. The page is built from the intent Home started and is only created, never
 * started, so the group adapter can be checked while the summary observers are not yet active.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.R;
import com.noah.filemanager.activity.MimeTypesActivity;
import com.noah.filemanager.activity.ScreenshotsPictureListActivity;
import com.noah.filemanager.activity.SmartPictureActivity;
import com.noah.filemanager.activity.SmartPictureListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * Smart pictures, opened from the file tab: the screenshots group first, then a group a day; a tap on a group (PictureItemClickListener) opens its list.
 * The page's screenshots and pictures summaries stop at hidden colours (SmartPictureObserver2.kt:16, SmartPictureObserver.kt:15,
 * SmartPictureInfoObserver.kt:16 parse StringDecoder.decode("")), which throw as soon as a started page gets its scan; the page
 * is therefore only created here, where those observers are not yet active and the groups list still runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartPicturesTest {

    @Test
    public void groupsOpenTheirLists() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Pictures/Screenshots/shot.png"), 2000, 100);
        write(new File(root, "DCIM/a.jpg"), 1000, 100);
        write(new File(root, "DCIM/b.jpg"), 1000, 100);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_smart_picture).performClick(); // the file tab's entry (DocumentFragmentClickListener2)
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SmartPictureActivity.class.getName(), open.getComponent().getClassName());
        SmartPictureActivity page = Robolectric.buildActivity(SmartPictureActivity.class, open).create().get();
        // Two groups are expected: one for the screenshot and one for the day of a.jpg and b.jpg.
        waitFor(() -> page.getGroupAdapter().getItemCount() == 2);
        // Counts of 1 and 2 show the screenshot is grouped apart from the day group, even though
        // all three files were written alike.
        assertEquals(1, page.getGroupAdapter().getData().get(0).getCount());
        assertEquals(2, page.getGroupAdapter().getData().get(1).getCount());

        RecyclerView groups = page.findViewById(R.id.rv_files);
        groups.measure(0, 0);
        groups.layout(0, 0, 1000, 2000);
        // The row text joins the label, the count and the size from FileFormatter.formatSize with
        // four spaces between them, so changing either format breaks this check.
        assertEquals("截图    1张    " + unnamed.FileFormatter.formatSize(2000), ((TextView) groups.getChildAt(0)).getText().toString());
        groups.getChildAt(1).performClick();
        Intent day = shadowOf(page).getNextStartedActivity();
        assertEquals(SmartPictureListActivity.class.getName(), day.getComponent().getClassName());
        // The day list learns which group to show through EXTRA_NAME, which equals the group's
        // name.
        assertEquals(page.getGroupAdapter().getData().get(1).getName(), day.getStringExtra(MimeTypesActivity.EXTRA_NAME));
        groups.getChildAt(0).performClick();
        // The screenshots group opens the dedicated screenshots list, not the day list.
        assertEquals(ScreenshotsPictureListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
