/*
 * Drives the file tab's storage-permission explanation under Robolectric. Each test first resets
 * the MMKV flag AdFlags.KEY_DIALOG_SHOWN, finds the DocumentFragment among Home's fragments and
 * calls checkStatusAndExecuteFileTask. The dialog's parts are reached by position under the
 * content root: child 0 is the message, child 1 cancel and child 2 confirm, so reordering that
 * layout breaks these tests. confirmPermissionDialog must run before answerStorageRequest, because
 * answering reads the permission request that confirming made; answerStorageRequest is also shared
 * with HomeRecentFilesTest.
 */
package com.lorvaria.cleaner.filemanager;

import static com.lorvaria.cleaner.filemanager.FileManagerTest.text;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.waitFor;
import static com.lorvaria.cleaner.filemanager.FileManagerTest.write;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.R;
import com.noah.filemanager.fragment.DocumentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import unnamed.AdFlags;
import unnamed.MmkvStore;

/**
 * Without storage permission the file tab's check explains it in a dialog; cancelling closes it and it is not asked
 * again; confirming asks for storage: granting loads the files, refusing shows the settings hint.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTabPermissionDialogTest {

    @Test
    public void cancelledPermissionDialogIsNotShownAgain() {
        // The flag is forced to false so the first check shows the dialog; once cancel sets it to
        // true the check stays silent, as the end of this test asserts.
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DocumentFragment tab = null;
        // There is no break, so the last DocumentFragment found wins; if none is found, tab stays
        // null and the next call throws.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) tab = (DocumentFragment) f;
        }
        // The latest dialog before the check is kept so that a dialog created by the check can be
        // told apart from one Home already showed.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.checkStatusAndExecuteFileTask();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        // The message is the first child of the dialog's own layout, the cancel control the second
        // and confirm the third.
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("存储权限"));
        View cancel = content.getChildAt(1);
        cancel.performClick();
        assertFalse(dialog.isShowing());
        // Cancelling records the dialog as shown, and that flag is what suppresses it on the next
        // check.
        assertTrue(MmkvStore.mmkv.decodeBool(AdFlags.KEY_DIALOG_SHOWN, false));

        tab.checkStatusAndExecuteFileTask();
        // The same latest dialog as before means the second check created no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void grantingStorageLoadsTheFiles() throws Exception {
        HomeActivity home = confirmPermissionDialog();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        answerStorageRequest(home, true);
        // The count moves from the '0个' seen before the document was written to '1个' only after
        // the grant lets the tab scan again.
        waitFor(() -> text(categories, "文档").contains("1个"));
    }

    @Test
    public void refusingStorageShowsTheSettingsHint() throws Exception {
        HomeActivity home = confirmPermissionDialog();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        answerStorageRequest(home, false);
        ShadowLooper.idleMainLooper();
        // the hint's text is a hidden string (DocumentHomeCallback.kt)
        assertNotNull(ShadowToast.getLatestToast());
        // Refusal leaves the count at '0个' even though report.pdf now exists.
        assertTrue(text(categories, "文档").contains("0个"));
    }

    /** Home with its file tab counted before a document comes; the tab's dialog is confirmed. */
    private static HomeActivity confirmPermissionDialog() throws Exception {
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup categories = home.findViewById(R.id.ll_categories);
        // Waiting for '0个' before writing the file makes sure the first count was taken without
        // the document, so a later '1个' can only come from the scan after the grant.
        waitFor(() -> text(categories, "文档").contains("0个"));
        write(new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf"), 100, 10);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) ((DocumentFragment) f).checkStatusAndExecuteFileTask();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // Child 2 is the confirm control; idling the main looper lets the resulting permission
        // request be recorded on the shadow activity.
        content.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** What the system's permission page answers to the app's storage request. */
    static void answerStorageRequest(HomeActivity home, boolean grant) {
        // This fails if no permission request has been recorded yet, so callers must confirm a
        // dialog first.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so on grant
        // the results already read as granted; on refusal every entry is overwritten with
        // PERMISSION_DENIED.
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            // Granting on the shadow as well makes later permission checks see the grant, not only
            // this callback.
            shadowOf(home).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // Hands the answer back as the system would, reusing the recorded request code and
        // permission names.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        ShadowLooper.idleMainLooper();
    }
}
