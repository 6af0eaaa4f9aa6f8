package com.lorvaria.cleaner.filemanager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lorvaria.cleaner.home.HomeActivity;
import com.noah.filemanager.fragment.DocumentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdFlags;
import unnamed.MmkvStore;

/** Without storage permission the file tab's check explains it in a dialog; cancelling closes it and it is not asked again. */
@RunWith(RobolectricTestRunner.class)
public class FileTabPermissionDialogTest {

    @Test
    public void cancelledPermissionDialogIsNotShownAgain() {
        MmkvStore.mmkv.encode(AdFlags.KEY_DIALOG_SHOWN, false);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DocumentFragment tab = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) tab = (DocumentFragment) f;
        }
        Dialog before = ShadowDialog.getLatestDialog();
        tab.checkStatusAndExecuteFileTask();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) root.getChildAt(0);
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("存储权限"));
        View cancel = content.getChildAt(1);
        cancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(MmkvStore.mmkv.decodeBool(AdFlags.KEY_DIALOG_SHOWN, false));

        tab.checkStatusAndExecuteFileTask();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
