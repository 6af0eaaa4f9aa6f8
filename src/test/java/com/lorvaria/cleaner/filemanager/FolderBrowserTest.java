/*
 * Exercises the folder browser that Home's browse entry launches. The intent Home starts is
 * captured and used to build ZFileListActivity, whose adapter is polled by file name through
 * names. Rows are clicked by adapter index, which only works after the RecyclerView is measured
 * and laid out so its child views exist; longPressMenu does this, then picks an entry of the
 * long-press list dialog by position. The main test chains listing, hidden-file toggling, sorting,
 * rename, delete and copy on one folder, so each step depends on the files the step before left
 * behind.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.home.HomeActivity;
import com.zp.z_file.R;
import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.ui.ZFileListActivity;
import com.zp.z_file.ui.ZFileListAdapter;
import com.zp.z_file.ui.dialog.ZFileRenameDialog;
import com.zp.z_file.ui.dialog.ZFileSelectFolderDialog;
import com.zp.z_file.ui.dialog.ZFileSortDialog;

import unnamed.FileManagerHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Home's "folder browser" lists storage, opens a folder, renames and deletes files in it through the long-press menu, and opens a document. */
@RunWith(RobolectricTestRunner.class)
public class FolderBrowserTest {

    @Test
    public void browsesFolderRenamesAndDeletesFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File photo = write(new File(root, "Trips/beach.jpg"), 2000, 60);
        File plan = write(new File(root, "Trips/plan.txt"), 10, 30);
        // .nomedia begins with a dot, so it stays out of the listing until hidden files are shown;
        // that is why the folder counts 2 files, not 3.
        write(new File(root, "Trips/.nomedia"), 1, 10);

        ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homePage.get();
        home.findViewById(com.noah.filemanager.R.id.tv_browse).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ZFileListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ZFileListActivity> browserPage = Robolectric.buildActivity(ZFileListActivity.class, next).setup();
        ZFileListActivity browser = browserPage.get();
        RecyclerView recycler = browser.findViewById(R.id.zfile_list_listRecyclerView);
        ZFileListAdapter adapter = (ZFileListAdapter) recycler.getAdapter();
        // The listing loads asynchronously, so the test polls until the folder appears instead of
        // asserting right after setup.
        waitFor(() -> names(adapter).contains("Trips"));

        // A 1000 by 2000 layout gives the list room to bind its rows; without it the rows looked
        // up by index would not exist.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        // A child index equals the adapter index only while every row fits on screen unscrolled,
        // which holds for these few files.
        recycler.getChildAt(names(adapter).indexOf("Trips")).performClick();
        waitFor(() -> names(adapter).contains("plan.txt"));
        // The path label shows the opened folder's absolute path, which is photo's parent.
        assertEquals(photo.getParent(), ((TextView) browser.findViewById(R.id.zfile_list_pathTv)).getText().toString());
        assertEquals(2, adapter.getItemCount());

        Menu menu = ((Toolbar) browser.findViewById(R.id.zfile_list_toolBar)).getMenu(); // 显示 / 不显示隐藏文件
        // Showing and then hiding hidden files must make .nomedia appear and disappear, leaving
        // the count back at 2.
        menu.performIdentifierAction(R.id.menu_zfile_show, 0);
        waitFor(() -> names(adapter).contains(".nomedia"));
        menu.performIdentifierAction(R.id.menu_zfile_hidden, 0);
        waitFor(() -> !names(adapter).contains(".nomedia"));
        assertEquals(2, adapter.getItemCount());

        menu.performIdentifierAction(R.id.menu_zfile_px, 0); // 排序：名称、降序
        ShadowLooper.idleMainLooper();
        // The sort dialog is a fragment tagged with its simple class name; it can be found once
        // the looper has idled and the transaction has run.
        ZFileSortDialog sort = (ZFileSortDialog) browser.getSupportFragmentManager().findFragmentByTag(ZFileSortDialog.class.getSimpleName());
        ((RadioGroup) sort.requireView().findViewById(R.id.zfile_sort_group)).check(R.id.zfile_sort_by_name);
        ((RadioGroup) sort.requireView().findViewById(R.id.zfile_sequence_group)).check(R.id.zfile_sequence_desc);
        sort.requireView().findViewById(R.id.zfile_dialog_sort_down).performClick();
        // Name descending puts plan.txt before beach.jpg, because 'p' sorts after 'b'.
        waitFor(() -> names(adapter).equals(List.of("plan.txt", "beach.jpg")));
        // The chosen order is kept in the configuration shared through
        // FileManagerHelper.Holder.instance, so it is reset to default ascending to keep later
        // steps and tests from inheriting descending order.
        FileManagerHelper.Holder.instance.getConfiguration().setSortordBy(ZFileConfiguration.BY_DEFAULT);
        FileManagerHelper.Holder.instance.getConfiguration().setSortord(ZFileConfiguration.ASC);

        // Menu positions used here are 0 rename, 1 copy and 3 delete; if the menu order changes,
        // another action is picked without any error.
        longPressMenu(recycler, names(adapter).indexOf("plan.txt"), 0); // 重命名
        ZFileRenameDialog rename = (ZFileRenameDialog) browser.getSupportFragmentManager().findFragmentByTag("ZFileRenameDialog");
        ((EditText) rename.requireView().findViewById(R.id.zfile_dialog_renameEdit)).setText("itinerary");
        // Only a base name is typed, and the wait expects itinerary.txt, so renaming keeps the
        // original extension.
        rename.requireView().findViewById(R.id.zfile_dialog_rename_down).performClick();
        waitFor(() -> names(adapter).contains("itinerary.txt"));
        assertFalse(plan.exists());
        assertTrue(new File(plan.getParent(), "itinerary.txt").exists());

        longPressMenu(recycler, names(adapter).indexOf("beach.jpg"), 3); // 删除
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(photo.exists());
        // Only the renamed file remains, so the adapter drops the deleted row without reopening
        // the folder.
        assertEquals(List.of("itinerary.txt"), names(adapter));

        longPressMenu(recycler, names(adapter).indexOf("itinerary.txt"), 1); // 复制到存储根目录
        ZFileSelectFolderDialog select = (ZFileSelectFolderDialog) browser.getSupportFragmentManager()
                .findFragmentByTag(ZFileSelectFolderDialog.class.getSimpleName());
        // Confirming without navigating copies into the folder the dialog starts on, which the
        // wait shows is the storage root.
        select.requireView().findViewById(R.id.zfile_select_folder_down).performClick();
        waitFor(() -> new File(root, "itinerary.txt").exists());
        // The source stays where it was, so this is a copy and not a move.
        assertTrue(new File(plan.getParent(), "itinerary.txt").exists());
        // The browser is torn down before Home, the reverse of the order they were built in.
        browserPage.pause().stop().destroy();
        homePage.pause().stop().destroy();
    }

    /** A document in the browser opens in another app through the app's file provider. */
    @Test
    public void opensDocumentThroughProvider() throws Exception {
        File plan = write(new File(Environment.getExternalStorageDirectory(), "plan.pdf"), 10, 30);
        ZFileListActivity browser = openBrowserListing("plan.pdf");
        RecyclerView recycler = browser.findViewById(R.id.zfile_list_listRecyclerView);
        ZFileListAdapter adapter = (ZFileListAdapter) recycler.getAdapter();

        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.getChildAt(names(adapter).indexOf("plan.pdf")).performClick();
        Intent view = shadowOf(browser).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The URI joins the provider authority, an 'external' segment and the path under the
        // storage root, so plan.pdf at the root maps to /external/plan.pdf.
        assertEquals("content://com.lorvaria.cleaner/external/plan.pdf", view.getData().toString());
        // Reading through the content resolver shows the provider serves the file itself: the
        // bytes read match the file's 10-byte length.
        try (java.io.InputStream in = browser.getContentResolver().openInputStream(view.getData())) {
            assertEquals(plan.length(), in.readAllBytes().length);
        }
    }

    /** A file copied into the folder it is in stays whole: the copy fails and says so. */
    @Test
    public void copyIntoOwnFolderKeepsTheFile() throws Exception {
        File notes = write(new File(Environment.getExternalStorageDirectory(), "notes.txt"), 10, 30);
        ZFileListActivity browser = openBrowserListing("notes.txt");
        RecyclerView recycler = browser.findViewById(R.id.zfile_list_listRecyclerView);
        ZFileListAdapter adapter = (ZFileListAdapter) recycler.getAdapter();

        longPressMenu(recycler, names(adapter).indexOf("notes.txt"), 1); // 复制到存储根目录，即它所在的目录
        ZFileSelectFolderDialog select = (ZFileSelectFolderDialog) browser.getSupportFragmentManager()
                .findFragmentByTag(ZFileSelectFolderDialog.class.getSimpleName());
        select.requireView().findViewById(R.id.zfile_select_folder_down).performClick();
        // Copying a file onto itself fails with the '复制失败' toast; the wait polls the text of the
        // latest toast.
        waitFor(() -> "复制失败".equals(ShadowToast.getTextOfLatestToast()));
        // The file still has its 10 bytes, so the failed copy did not truncate it.
        assertEquals(10, notes.length());
    }

    /** Home's folder browser, opened from Home on the storage root, once it lists {@code name}. */
    private static ZFileListActivity openBrowserListing(String name) throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.noah.filemanager.R.id.tv_browse).performClick();
        ZFileListActivity browser = Robolectric.buildActivity(ZFileListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ZFileListAdapter adapter = (ZFileListAdapter) ((RecyclerView) browser.findViewById(R.id.zfile_list_listRecyclerView)).getAdapter();
        // The browser opens on the storage root, so a file written at the root appears directly in
        // the first listing.
        waitFor(() -> names(adapter).contains(name));
        return browser;
    }

    /**
     * Lays out the list, long-presses the row at position and clicks entry item of the list dialog
     * that opens; idling the looper lets the chosen action show its dialog or finish before
     * returning.
     */
    private static void longPressMenu(RecyclerView recycler, int position, int item) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        recycler.getChildAt(position).performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(items).performItemClick(item);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds a fresh list of the adapter's file names in display order, so each poll sees the
     * adapter's current data.
     */
    private static List<String> names(ZFileListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (ZFileBean bean : adapter.getDatas()) names.add(bean.getFileName());
        return names;
    }
}
