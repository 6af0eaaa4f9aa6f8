/*
 * Writes five JPEGs with EXIF DateTime values into DCIM/Camera, opens the duplicate photo page
 * from the toolbox and waits for its summary. Two pairs taken seconds apart form groups, and the
 * photo hours from the others stays alone. The test deletes the burst copy of the second pair from
 * the PhotoActivity preview and checks that the list and summary shrink. It then deletes the
 * remaining selection and checks that only the smaller copy of the first pair goes.
 */
package com.lorvaria.cleaner.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ExifInterface;
import android.os.Environment;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;
import com.lorvaria.cleaner.module.home.duplicate.gallery.PhotoActivity;

import com.lorvaria.cleaner.toolbox.ToolboxTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DuplicateImageItem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * Photos taken seconds apart are grouped; one is ticked and deleted from the full-screen preview, then deleting the
 * selection removes the other burst copy and keeps the recommended ones.
 */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotoTest {

    /**
     * Builds a width-by-40 RGB image with one pixel set per column, so the five widths give
     * differently sized files. It saves the image as JPEG, then writes the EXIF DateTime and saves
     * the attributes back to the file.
     */
    private static File photo(File dir, String name, int width, String dateTime) throws Exception {
        File file = new File(dir, name);
        BufferedImage image = new BufferedImage(width, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < width; x++) image.setRGB(x, x % 40, x * 7919);
        ImageIO.write(image, "jpg", file);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute("DateTime", dateTime);
        exif.saveAttributes();
        return file;
    }

    /**
     * Polls up to 200 times at 50 ms, about ten seconds, idling the main looper each round; unlike
     * FileManagerTest.waitFor it asserts nothing, and callers check the state afterwards.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void groupsBurstPhotosAndDeletesTheSelectedOne() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertTrue(dir.mkdirs());
        // a and b are three seconds apart and d and e two seconds apart, so each pair is a group;
        // c is two hours from its neighbours and stands alone.
        File big = photo(dir, "a.jpg", 400, "2024:05:01 10:00:00");
        File small = photo(dir, "b.jpg", 100, "2024:05:01 10:00:03");
        File other = photo(dir, "c.jpg", 200, "2024:05:01 12:00:00");
        File keep = photo(dir, "d.jpg", 300, "2024:05:01 14:00:00");
        File burst = photo(dir, "e.jpg", 120, "2024:05:01 14:00:02");

        DuplicatePhotoActivity activity = Robolectric.buildActivity(DuplicatePhotoActivity.class, ToolboxTest.openTool("相似照片")).setup().get();
        TextView summary = activity.findViewById(R.id.tv_duplicate_summary);
        waitFor(() -> summary.getText().length() > 0);
        // Compared against the resource formatted with the expected counts, so the check follows
        // the resource's wording and not a fixed text.
        assertEquals(activity.getString(R.string.duplicate_summary, 2, 4, 2), summary.getText().toString());

        // preview: open the burst copy full screen and delete it there
        RecyclerView list = activity.findViewById(R.id.rv_duplicate);
        int position = 0;
        // Skips items that are not DuplicateImageItem until the one whose photo name is e.jpg's
        // path; with no bound, a missing item ends in an IndexOutOfBoundsException.
        while (!(activity.adapter.items.get(position) instanceof DuplicateImageItem)
                || !((DuplicateImageItem) activity.adapter.items.get(position)).photo.name.equals(burst.getPath())) position++;
        // Idling lets the list bind its holders before one is looked up by position.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        PhotoActivity gallery = Robolectric.buildActivity(PhotoActivity.class, preview).setup().get();
        // its check box marks the shown photo in the list's selection
        DuplicateImageItem shown = (DuplicateImageItem) activity.adapter.items.get(position);
        // The check box toggles from the current state, so the state is recorded first and two
        // clicks restore it before the delete.
        boolean wasSelected = shown.isChecked();
        gallery.findViewById(R.id.cb_photo_select).performClick();
        assertEquals(!wasSelected, activity.selectedList.contains(shown));
        gallery.findViewById(R.id.cb_photo_select).performClick();
        assertEquals(wasSelected, shown.isChecked());
        gallery.findViewById(R.id.tv_photo_delete).performClick();
        // Deleting waits for confirmation in a dialog, and its ok button carries it out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        assertFalse(burst.exists());
        // Waits for the list rebuild to leave three items, with the summary then reduced to one
        // group.
        waitFor(() -> activity.adapter.getItemCount() == 3);
        assertEquals(activity.getString(R.string.duplicate_summary, 1, 2, 1), summary.getText().toString());

        activity.findViewById(R.id.btn_duplicate_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        // The selection is deleted off the test thread, so the wait needs both the file gone and
        // the list empty.
        waitFor(() -> !small.exists() && activity.adapter.getItemCount() == 0);

        assertFalse(small.exists());
        // The larger copy of the first pair survives, as do c and d, which no longer has a group
        // partner.
        assertTrue(big.exists());
        assertTrue(other.exists());
        assertTrue(keep.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
