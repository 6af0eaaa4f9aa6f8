/*
 * Writes files of chosen sizes and ages onto the shadow external storage and drives Home's file
 * manager through Robolectric. It covers the category rows, the recent files page, and the
 * document and audio list pages with their more menu, sort and filter dialogs and edit-mode
 * delete. The static helpers are shared with other tests: write seeds a file, waitFor polls while
 * advancing the main looper and fails on timeout, and row and text find a category row by its
 * leading label.
 */
package com.lorvaria.cleaner.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.R;
import com.noah.filemanager.activity.AudioListActivity;
import com.noah.filemanager.activity.MimeTypesActivity;
import com.noah.filemanager.activity.RecentFilesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Home's file manager tab counts the documents on storage; recent files lists the newest first; the document list shows them, sorts them by size, filters them by date and deletes one. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    @Test
    public void documentCategoryListsSortsAndDeletesFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // Sizes and ages: report 3000 bytes at 200 s, notes 100 bytes at 100 s, old 50 bytes at
        // ten days, song at 50 s. The pdf, txt and docx make three documents; the mp3 belongs to
        // another category.
        File report = write(new File(root, "Documents/report.pdf"), 3000, 200);
        File notes = write(new File(root, "Download/notes.txt"), 100, 100);
        File old = write(new File(root, "Documents/old.docx"), 50, 10 * 24 * 3600);
        write(new File(root, "Music/song.mp3"), 500, 50);

        ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homePage.get();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        // Category counts arrive through posted work, so the row label is polled until it shows
        // three.
        waitFor(() -> text(categories, "文档").contains("3个"));

        home.findViewById(R.id.tv_recent).performClick();
        Intent recentIntent = shadowOf(home).getNextStartedActivity();
        ActivityController<RecentFilesActivity> recentPage = Robolectric.buildActivity(RecentFilesActivity.class, recentIntent).setup();
        // All four files appear, across categories and ages.
        waitFor(() -> recentPage.get().getRecentFiles().size() == 4);
        // song.mp3 at 50 s is the youngest; old.docx at ten days ends the list at index 3.
        assertEquals("song.mp3", recentPage.get().getRecentFiles().get(0).getFileName()); // newest first
        assertEquals("old.docx", recentPage.get().getRecentFiles().get(3).getFileName());
        recentPage.pause().stop().destroy();

        row(categories, "文档").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MimeTypesActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MimeTypesActivity> listPage = Robolectric.buildActivity(MimeTypesActivity.class, next).setup();
        MimeTypesActivity list = listPage.get();
        waitFor(() -> list.getFiles().size() > 0);
        assertEquals("共3项", ((TextView) list.findViewById(R.id.tv_list_size)).getText().toString());
        // notes.txt at 100 s precedes report.pdf at 200 s; old.docx is further down.
        assertEquals("notes.txt", list.getFiles().get(0).getFileName()); // newest first
        assertEquals("report.pdf", list.getFiles().get(1).getFileName());

        list.findViewById(R.id.iv_more).performClick(); // 更多 → 排序 → 大小
        // The popup's content view is itself the menu RecyclerView, which has no children until
        // measured and laid out.
        RecyclerView menu = (RecyclerView) list.getPopupWindow().getContentView();
        menu.measure(0, 0);
        menu.layout(0, 0, 300, 800);
        menu.getChildAt(3).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.ll_sort_size).performClick();
        sort.findViewById(R.id.tv_sort_confirm).performClick();
        // Size order puts report.pdf, at 3000 bytes, ahead of notes.txt at 100 and old.docx at 50.
        assertEquals("report.pdf", list.getFiles().get(0).getFileName()); // largest first

        list.findViewById(R.id.iv_more).performClick(); // 更多 → 筛选
        // The menu keeps the layout from its first opening, so its children are reachable without
        // measuring again.
        menu.getChildAt(1).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView dates = filter.findViewById(R.id.rv_filter_date);
        // The date list in the filter dialog also needs measure and layout before its children
        // exist.
        dates.measure(0, 0);
        dates.layout(0, 0, 1000, 200);
        dates.getChildAt(1).performClick(); // 3天内
        filter.findViewById(R.id.tv_filter_confirm).performClick();
        // old.docx, ten days old, falls outside the date filter and leaves two; the size order
        // holds, so notes.txt is second.
        assertEquals("共2项", ((TextView) list.findViewById(R.id.tv_list_size)).getText().toString());
        assertEquals("notes.txt", list.getFiles().get(1).getFileName());

        RecyclerView rows = list.getBinding().recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // A long click switches the list into edit mode, after which it is measured and laid out
        // again so the rebound rows carry their check boxes.
        rows.getChildAt(0).performLongClick(); // 编辑模式
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // Ticks the first row, report.pdf under the current size order.
        rows.getChildAt(0).findViewById(R.id.zfile_list_item_box).performClick();
        // Delete asks for confirmation in an AlertDialog, and its positive button starts the
        // deletion.
        list.getBinding().deleteButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deletion finishes off the test thread, so the wait needs both the file gone and the list
        // down to one.
        waitFor(() -> !report.exists() && list.getFiles().size() == 1);
        assertFalse(report.exists());
        assertTrue(notes.exists());
        assertTrue(old.exists());
        assertEquals("共1项", ((TextView) list.findViewById(R.id.tv_list_size)).getText().toString());
        listPage.pause().stop().destroy();
        homePage.pause().stop().destroy();
    }

    @Test
    public void audioCategoryListsSortsAndDeletesAudio() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // small.mp3 is 100 bytes at 100 s and big.m4a 5000 bytes at 200 s; the pdf must not be
        // counted as audio.
        File small = write(new File(root, "Music/small.mp3"), 100, 100);
        File big = write(new File(root, "Music/big.m4a"), 5000, 200);
        write(new File(root, "Documents/a.pdf"), 10, 10);

        ActivityController<HomeActivity> homePage = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homePage.get();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        waitFor(() -> text(categories, "音频").contains("2个"));
        row(categories, "音频").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<AudioListActivity> page = Robolectric.buildActivity(AudioListActivity.class, next).setup();
        AudioListActivity audio = page.get();
        waitFor(() -> audio.getAudioAdapter().getData().size() == 2);
        // small.mp3 is younger, so it leads before any sort.
        assertEquals("small.mp3", audio.getAudioAdapter().getData().get(0).getFileName()); // newest first

        audio.findViewById(R.id.iv_more).performClick(); // 更多 → 排序 → 大小
        // On this page the menu RecyclerView is looked up inside the filtrate popup's view rather
        // than being the popup content.
        RecyclerView menu = audio.getFiltratePopupView().findViewById(R.id.recycler_view);
        menu.measure(0, 0);
        menu.layout(0, 0, 300, 800);
        menu.getChildAt(3).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        sort.findViewById(R.id.ll_sort_size).performClick();
        sort.findViewById(R.id.tv_sort_confirm).performClick();
        // After the size sort big.m4a leads, so the edit-mode tick below selects it.
        assertEquals("big.m4a", audio.getAudioAdapter().getData().get(0).getFileName());

        RecyclerView list = audio.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).performLongClick(); // 编辑模式
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.zfile_list_item_box).performClick();
        // No confirmation dialog is clicked on this page; the test only waits for the file and the
        // list entry to go.
        audio.getBinding().deleteButton.performClick();
        waitFor(() -> !big.exists() && audio.getAudioAdapter().getData().size() == 1);
        assertTrue(small.exists());
        assertEquals("共1项", ((TextView) audio.findViewById(R.id.tv_list_size)).getText().toString());
        page.pause().stop().destroy();
        homePage.pause().stop().destroy();
    }

    /**
     * Creates parent folders, writes size zero bytes and backdates the modification time.
     * Multiplying by 1000L makes the product long, so ages above about 2,147,483 s (roughly 24.8
     * days) cannot overflow int.
     */
    public static File write(File file, int size, int ageSeconds) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(System.currentTimeMillis() - ageSeconds * 1000L);
        return file;
    }

    /**
     * Up to 100 polls at 50 ms, about five seconds, idling the main looper each round so posted
     * callbacks run; the final assertTrue fails the test on timeout.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Measures and lays out the container on every call so the children are current. Each child is
     * cast to TextView, so another view type throws ClassCastException. The first label starting
     * with type wins, and no match throws an AssertionError naming the type.
     */
    static TextView row(ViewGroup rows, String type) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            if (row.getText().toString().startsWith(type)) return row;
        }
        throw new AssertionError("no row " + type);
    }

    /**
     * Shortcut for reading a row's label, used in waitFor conditions.
     */
    static String text(ViewGroup rows, String type) {
        return row(rows, type).getText().toString();
    }
}
