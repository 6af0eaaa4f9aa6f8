package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.base.dialog.CommonConfirmDialog;
import com.lorvaria.cleaner.module.web.CommonWebViewFragment;
import com.xm.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * A download started by a page in the app's web view (CommonWebViewFragment's QuanWebView) is
 * first shown in a CommonConfirmDialog: the first button only closes it, the second hands the
 * file to the system DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class WebDownloadConfirmTest {

    @Test
    public void pageDownloadStartsOnlyOnConfirm() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        shadowOf(fragment.webView.contentWebView).getDownloadListener().onDownloadStart(
                "http://127.0.0.1/a.apk", "ua", "attachment; filename=a.apk", "application/octet-stream", 1);
        CommonConfirmDialog dialog = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.business_common_confirm_dialog_btn_a).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, downloads.getRequestCount());

        shadowOf(fragment.webView.contentWebView).getDownloadListener().onDownloadStart(
                "http://127.0.0.1/a.apk", "ua", "attachment; filename=a.apk", "application/octet-stream", 1);
        dialog = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.business_common_confirm_dialog_btn_b).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, downloads.getRequestCount());
        assertEquals("http://127.0.0.1/a.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
    }

    /** A quoted file name with a parameter after it is saved under the bare name. */
    @Test
    public void quotedFileNameIsSavedBare() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));

        shadowOf(fragment.webView.contentWebView).getDownloadListener().onDownloadStart(
                "http://127.0.0.1/a.apk", "ua", "attachment; filename=\"a.apk\"; size=1", "application/octet-stream", 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.business_common_confirm_dialog_btn_b).performClick();
        assertEquals("a.apk", shadowOf(downloads.getRequest(0)).getDestination().getLastPathSegment());
    }
}
