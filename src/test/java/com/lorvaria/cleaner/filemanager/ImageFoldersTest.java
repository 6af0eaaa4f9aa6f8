package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.row;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.text;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.R;
import com.noah.filemanager.activity.ImageFolderActivity;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.ui.ZFileListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The pictures category lists the folders holding pictures (as MediaStore gives them), the fullest first. */
@RunWith(RobolectricTestRunner.class)
public class ImageFoldersTest {

    @Test
    public void picturesOpenTheirFolders() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        write(new File(root, "DCIM/Camera/a.jpg"), 100, 300);
        write(new File(root, "DCIM/Camera/b.png"), 100, 200);
        write(new File(root, "Pictures/Trip/c.jpg"), 100, 100);
        write(new File(root, "Documents/d.pdf"), 100, 100);
        Robolectric.setupContentProvider(Media.class, "media");

        ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homePage.get();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        // a.jpg, b.png and c.jpg are counted, while d.pdf matches none of the image patterns.
        waitFor(() -> text(categories, "图片").contains("3个"));
        row(categories, "图片").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        ActivityController<ImageFolderActivity> page = Robolectric.buildActivity(ImageFolderActivity.class, next).setup();
        ZFileListAdapter folders = (ZFileListAdapter) ((RecyclerView) page.get().findViewById(R.id.rv_files)).getAdapter();
        // Two folders result: DCIM/Camera with two pictures, listed first as the fuller one, and
        // Pictures/Trip with one.
        waitFor(() -> folders.getItemCount() == 2);
        ZFileBean camera = folders.getDatas().get(0);
        assertEquals("Camera", camera.getFolderName());
        assertEquals(2, camera.getImageCount());
        assertEquals("Trip", folders.getDatas().get(1).getFolderName());
        assertEquals("共2个文件夹", ((TextView) page.get().findViewById(R.id.tv_list_size)).getText().toString());
        page.pause().stop().destroy();
        homePage.pause().stop().destroy();
    }

    /** Stands for the device's MediaStore: the files on storage whose path matches one of the LIKE arguments, oldest first. */
    public static class Media extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Walks the whole storage tree on every query and sorts by modification time, so rows
            // always come oldest first.
            List<File> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            files.sort(Comparator.comparingLong(File::lastModified));
            // The cursor takes the caller's projection, so every requested column exists even when
            // Media has no real value for it.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : files) {
                // Each argument is treated as a LIKE pattern with one leading wildcard: dropping
                // its first character leaves a suffix the path must end with, so a pattern such as
                // '%.jpg' keeps c.jpg and skips d.pdf.
                if (Arrays.stream(args).noneMatch(a -> f.getPath().endsWith(a.substring(1)))) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case "_data": row[i] = f.getPath(); break;
                        case "title": row[i] = f.getName(); break;
                        case "_size": row[i] = f.length(); break;
                        // date_modified is given in seconds, so milliseconds are divided by 1000
                        // with integer division; for example 5999 ms becomes 5.
                        case "date_modified": row[i] = f.lastModified() / 1000; break;
                        // Every other requested column gets 0L, so numeric reads of it still
                        // succeed.
                        default: row[i] = 0L;
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * Gathers regular files depth first; listFiles gives null for a path it cannot list, and
         * that simply ends the branch.
         */
        private static void collect(File dir, List<File> out) {
            File[] list = dir.listFiles();
            if (list == null) return;
            for (File f : list) if (f.isDirectory()) collect(f, out); else out.add(f);
        }

        /**
         * The remaining provider methods do nothing: inserts, updates and deletes are ignored and
         * getType answers null.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
