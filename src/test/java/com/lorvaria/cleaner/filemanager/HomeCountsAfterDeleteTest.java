/*
 * Checks that Home's '文档' category count follows a deletion made on another page. Two documents
 * give '2个'; the category row opens MimeTypesActivity, built from the intent Home started, and
 * deleting one file there must bring Home's row to '1个' while Home itself stays open.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.row;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.text;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.R;
import com.noah.filemanager.activity.MimeTypesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Deleting a document from its list makes the file manager tab count the documents again. */
@RunWith(RobolectricTestRunner.class)
public class HomeCountsAfterDeleteTest {

    @Test
    public void homeCountsDropAfterDelete() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File report = write(new File(root, "Documents/report.pdf"), 3000, 200);
        write(new File(root, "Download/notes.txt"), 100, 100);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        // report.pdf and notes.txt sit in different folders but both count as documents.
        waitFor(() -> text(categories, "文档").contains("2个"));

        row(categories, "文档").performClick();
        MimeTypesActivity list = Robolectric.buildActivity(MimeTypesActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        waitFor(() -> list.getFiles().size() == 2);
        // The test's note puts report.pdf, the older file, at index 1, so this list shows newer
        // files first; the bean is checked directly rather than through a row's checkbox.
        list.getFiles().get(1).setChecked(true); // report.pdf, the older one
        // Delete asks for confirmation, and the positive button of the latest AlertDialog gives
        // it.
        list.findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Home rescans on its own after the deletion; the count is polled because that update
        // arrives asynchronously.
        waitFor(() -> text(categories, "文档").contains("1个"));
        assertFalse(report.exists());
    }
}
