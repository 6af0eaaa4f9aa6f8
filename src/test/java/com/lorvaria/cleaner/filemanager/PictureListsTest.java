/*
 * Exercises the two smart-picture list pages on their own, without Home. The screenshots page
 * lists only files under Pictures/Screenshots, deletes the row tapped when its action button is
 * pressed, and shows a toast and re-enables the button once done. The pictures page lists the
 * pictures that are not screenshots and loads them page by page through its view model; with
 * keep-best checked, it selects every picture of a day except the largest, which the action button
 * then deletes.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;

import com.noah.filemanager.activity.ScreenshotsPictureListActivity;
import com.noah.filemanager.activity.SmartPictureListActivity;
import com.noah.filemanager.databinding.ActivitySmartPictureListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The smart pictures' list pages: the screenshots list (ScreenshotListObserver, ScreenshotsToastObserver) deletes the
 * screenshots tapped; the pictures list (SmartPictureListObserver, SmartPictureListLoadMoreListener, SmartPictureCheckedListener,
 * SmartPictureToastObserver) pages its pictures and, with "keep best", deletes all but the largest picture of each day.
 */
@RunWith(RobolectricTestRunner.class)
public class PictureListsTest {

    @Test
    public void screenshotsListDeletesTheTappedOnes() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File first = write(new File(root, "Pictures/Screenshots/a.png"), 1000, 100);
        File second = write(new File(root, "Pictures/Screenshots/b.png"), 1000, 200);
        // DCIM/c.jpg lies outside the screenshots folder and must not be listed, hence the
        // expected size of 2.
        write(new File(root, "DCIM/c.jpg"), 1000, 100);

        ScreenshotsPictureListActivity page = Robolectric.buildActivity(ScreenshotsPictureListActivity.class).setup().get();
        waitFor(() -> page.getAdapter().getData().size() == 2);
        assertEquals(View.VISIBLE, page.binding.listActionView.getVisibility());
        page.binding.recyclerView.measure(0, 0);
        page.binding.recyclerView.layout(0, 0, 1000, 2000);
        // Tapping the first row selects it; its path is read from the adapter afterwards because
        // the page decides the list order.
        page.binding.recyclerView.getChildAt(0).performClick();
        String tapped = page.getAdapter().getData().get(0).getFilePath();

        page.binding.actionButton.performClick();
        // The delete is taken as finished once a toast has been shown and the button is enabled
        // again.
        waitFor(() -> ShadowToast.shownToastCount() > 0 && page.binding.actionButton.isEnabled());
        assertEquals(1, page.getAdapter().getData().size());
        assertFalse(new File(tapped).exists());
        // Exactly one of the two screenshots survives, whichever of them the list showed first.
        assertTrue(first.exists() != second.exists());
    }

    @Test
    public void keepBestDeletesAllButTheLargestOfADay() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File small = write(new File(root, "DCIM/a.jpg"), 1000, 100);
        File best = write(new File(root, "DCIM/b.jpg"), 3000, 100);
        File middle = write(new File(root, "DCIM/c.jpg"), 2000, 100);
        // The screenshot is kept out of this list, so three pictures are expected.
        write(new File(root, "Pictures/Screenshots/shot.png"), 500, 100);

        SmartPictureListActivity page = Robolectric.buildActivity(SmartPictureListActivity.class).setup().get();
        ActivitySmartPictureListBinding binding = page.binding;
        waitFor(() -> page.pictureAdapter().getData().size() == 3);
        assertEquals(View.VISIBLE, binding.bottomLayout.getVisibility());
        // Nothing is selected yet, so the action button starts disabled.
        assertFalse(binding.actionButton.isEnabled());
        binding.recyclerView.measure(0, 0);
        binding.recyclerView.layout(0, 0, 1000, 2000);
        // Laying out the list lets it ask for more; the view model reaches page 1 with all three
        // pictures already loaded.
        waitFor(() -> page.pictureViewModel().getPage() == 1);
        assertEquals(3, page.pictureAdapter().getData().size());

        binding.keepBestBox.setChecked(true);
        // The three pictures were written alike apart from size, so they fall on one day:
        // keep-best keeps b.jpg at 3000 bytes and selects a.jpg and c.jpg, whose 1000 + 2000 bytes
        // give the selected 3000.
        assertEquals(2, page.pictureViewModel().getSelectedCount());
        assertEquals(3000L, page.pictureViewModel().getSelectedSize());
        assertTrue(binding.deleteButton.isEnabled());

        binding.actionButton.performClick();
        waitFor(() -> page.pictureAdapter().getData().size() == 1);
        assertFalse(small.exists());
        assertFalse(middle.exists());
        assertTrue(best.exists());
        // Waiting for the toast and the re-enabled button makes sure the delete has fully finished
        // before the test ends.
        waitFor(() -> ShadowToast.shownToastCount() > 0 && binding.actionButton.isEnabled());
    }
}
