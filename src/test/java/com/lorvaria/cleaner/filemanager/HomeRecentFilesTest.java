/*
 * Covers Home's recent-files section with and without storage permission. When read and write
 * storage are granted on the application before Home starts, the section becomes visible with both
 * files, and its first row opens MimeTypesActivity for that file's folder through EXTRA_PATH and
 * EXTRA_NAME. Without the grant, Home shows a DialogCallbacks dialog and an empty list; confirming
 * the dialog and answering the request through FileTabPermissionDialogTest.answerStorageRequest
 * fills the list.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.home.R;
import com.noah.filemanager.activity.MimeTypesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import unnamed.DialogCallbacks;

/**
 * With storage permission Home lists the newest files, a recent picture opens its folder's list; without it Home
 * explains and asks, and lists them once storage is granted.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRecentFilesTest {

    @Test
    public void recentPictureOpensItsFolder() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "Documents/old.pdf"), 100, 500);
        File photo = write(new File(root, "DCIM/Camera/new.jpg"), 100, 10);

        // Granting on the application's shadow before Home is built means Home's first permission
        // check passes and no explanation dialog is shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View group = home.findViewById(R.id.cl_home_recent_files);
        // The section stays hidden until the scan finishes, so its visibility is the sign that
        // data has arrived.
        waitFor(() -> group.getVisibility() == View.VISIBLE);
        RecyclerView list = home.findViewById(R.id.rv_home_recent_files);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Both the picture and the older document are listed, so recent files are not limited to
        // pictures.
        assertEquals(2, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick(); // new.jpg, the newest
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MimeTypesActivity.class.getName(), opened.getComponent().getClassName());
        // The folder page receives the parent directory as its path and that directory's last
        // segment, Camera, as its name.
        assertEquals(photo.getParent(), opened.getStringExtra(MimeTypesActivity.EXTRA_PATH));
        assertEquals("Camera", opened.getStringExtra(MimeTypesActivity.EXTRA_NAME));
        MimeTypesActivity folder = Robolectric.buildActivity(MimeTypesActivity.class, opened).setup().get();
        // Only new.jpg lives in DCIM/Camera, so the folder list holds exactly that one file.
        waitFor(() -> folder.getFiles().size() == 1);
        assertEquals(photo.getPath(), folder.getFiles().get(0).getFilePath());
    }

    @Test
    public void withoutStoragePermissionHomeExplainsAndListsOnceGranted() throws Exception {
        write(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/new.jpg"), 100, 10);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Advances the main looper by one second so work posted within that time runs before the
        // dialog is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogCallbacks);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = home.findViewById(R.id.rv_home_recent_files);
        assertEquals(0, list.getAdapter().getItemCount());

        // Child 2 of the dialog's layout is the confirm control, the same arrangement as the file
        // tab's dialog.
        ViewGroup content = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(2).performClick(); // 确定
        ShadowLooper.idleMainLooper();
        FileTabPermissionDialogTest.answerStorageRequest(home, true);
        // One file was written, so the list grows from 0 to 1 items once the grant lets Home scan.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
