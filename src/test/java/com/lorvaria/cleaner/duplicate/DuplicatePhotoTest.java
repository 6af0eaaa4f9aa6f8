package com.lorvaria.cleaner.duplicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.ExifInterface;
import android.os.Environment;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** Photos taken seconds apart are grouped; deleting removes the selected copy and keeps the recommended one. */
@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotoTest {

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
        File big = photo(dir, "a.jpg", 400, "2024:05:01 10:00:00");
        File small = photo(dir, "b.jpg", 100, "2024:05:01 10:00:03");
        File other = photo(dir, "c.jpg", 200, "2024:05:01 12:00:00");

        DuplicatePhotoActivity activity = Robolectric.buildActivity(DuplicatePhotoActivity.class).setup().get();
        TextView summary = activity.findViewById(R.id.tv_duplicate_summary);
        waitFor(() -> summary.getText().length() > 0);
        assertEquals(activity.getString(R.string.duplicate_summary, 1, 2, 1), summary.getText().toString());

        activity.findViewById(R.id.btn_duplicate_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_ok).performClick();
        waitFor(() -> !small.exists() && activity.adapter.getItemCount() == 0);

        assertFalse(small.exists());
        assertTrue(big.exists());
        assertTrue(other.exists());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
