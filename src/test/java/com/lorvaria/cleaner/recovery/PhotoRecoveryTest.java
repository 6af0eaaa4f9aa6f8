/*
 * Runs photo recovery end to end. Two test content providers answer for the external-storage
 * documents provider and the media store, a local ad server serves the ad SDK, and two JPEG files
 * are written into the WeChat cache folder. The page, opened by route, scans through the documents
 * provider and deletes a checked file. It exports one picture from the preview and one from the
 * list, each after its ad dialog is closed. Scanning, deleting and exporting finish later than the
 * taps, so every step polls with Thread.sleep plus a looper advance, up to a fixed bound.
 */
package com.lorvaria.cleaner.recovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.defianttech.activity.DigDeeperActivity;
import com.defianttech.activity.PreviewActivity;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.server.SdkServer;
import com.defianttech.diskdiggerpro.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.ServerSocket;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;
import unnamed.RecoveredFile;

/**
 * Photo recovery opened through its toolbox route lists the pictures made in WeChat's data folder
 * and deletes the checked one from disk; the preview exports another to the pictures folder after
 * the reward ad, and the list's export says how many it wrote.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoRecoveryTest {

    /** The device's shared-storage documents provider: lists the folders and files under external storage by document id. */
    public static class StorageProvider extends ContentProvider {
        /**
         * Precondition: every document id starts with primary:, since the prefix length is cut off
         * unchecked; the rest is a path under external storage.
         */
        private static File file(String docId) {
            return new File(Environment.getExternalStorageDirectory(), docId.substring("primary:".length()));
        }

        /**
         * Adds one row of id, name and MIME type; folders get the documents directory type and
         * every other file is reported as image/jpeg.
         */
        private static void row(MatrixCursor cursor, String docId) {
            File f = file(docId);
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, docId).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                    .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "image/jpeg");
        }

        @Override public boolean onCreate() { return true; }

        /**
         * A URI ending in children lists the folder's direct children, with ids of the form
         * parent/name; any other URI returns one row for the document itself. Columns outside the
         * projection are dropped by add(column, value).
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String docId = DocumentsContract.getDocumentId(uri);
            if (!"children".equals(uri.getLastPathSegment())) {
                row(cursor, docId);
            } else {
                File[] children = file(docId).listFiles();
                // listFiles gives null for a missing folder or a plain file, which leaves the
                // cursor empty.
                if (children != null) for (File child : children) row(cursor, docId + "/" + child.getName());
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's media store: a new image row is a file in the pictures folder. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Each row maps to a file in the public pictures folder named after the URI's last segment
         * plus .jpg.
         */
        private static File file(Uri uri) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), uri.getLastPathSegment() + ".jpg");
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Appending System.nanoTime gives every insert its own id, so two exports make two files;
         * the values are ignored.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, String.valueOf(System.nanoTime())); }
        /**
         * Creates the pictures folder first so the open doesn't fail on a missing directory; the
         * parsed mode lets a write mode create the file.
         */
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            file(uri).getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Binding port 0 finds a free port, which is released before SdkServer.start; the
        // xm.ark.server property carries that address to the server and SDK set up next.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        // what CleanerApplication's ad SDK hook does at start
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clearing the property keeps later tests from picking up the address of a stopped server.
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void listsDeletesAndExportsWeChatPictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        // Registering under com.android.externalstorage.documents sends the page's document
        // queries to StorageProvider.
        Robolectric.buildContentProvider(StorageProvider.class).create(info);
        // Under the authority media, media store inserts and opens reach MediaProvider.
        Robolectric.buildContentProvider(MediaProvider.class).create("media");
        File wechat = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/cache");
        assertTrue(wechat.mkdirs());
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(wechat, name))) { out.write(new byte[]{1, 2, 3}); }
            // the storage provider's file contents
            Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
            // The shadow resolver only serves content for registered URIs, so each file's document
            // URI under the Android/data tree gets a stream of the same three bytes written to
            // disk.
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree,
                    "primary:Android/data/com.tencent.mm/cache/" + name), () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        }

        // Points the static mContext of _ARouter at this test's application, so navigation()
        // without a context records its start there.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        ARouter.getInstance().build("/recovered/DigDeeperActivity").navigation();
        Intent open = shadowOf(app).getNextStartedActivity();
        DigDeeperActivity page = Robolectric.buildActivity(DigDeeperActivity.class, open).setup().get();
        // Polls up to 200 rounds until the scan has listed both pictures; the sleep lets
        // background threads run and the looper advance delivers what they post.
        for (int i = 0; i < 200 && page.getPhotoAdapter().getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, page.getPhotoAdapter().getData().size());
        assertEquals("扫描到2张", ((TextView) page.findViewById(R.id.tv_scan_number)).getText().toString());
        // the scan-finished notice; the user taps 我知道了
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.tv_i_know).performClick();
        assertFalse(notice.isShowing());
        // Clears the dialog records so the later counts of shown dialogs start from here.
        ShadowDialog.reset();

        RecoveredFile chosen = page.getPhotoAdapter().getData().get(0);
        assertTrue(new File(chosen.filePath).exists());
        chosen.checked = true;
        page.findViewById(R.id.tv_delete).performClick();
        // Waits for the list to drop to one item, and the assertions then check the file is gone
        // from disk.
        for (int i = 0; i < 200 && page.getPhotoAdapter().getData().size() > 1; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(new File(chosen.filePath).exists());
        assertEquals(1, page.getPhotoAdapter().getData().size());

        // the one left, opened in the preview, is exported after the stand-in reward ad
        page.getPhotoAdapter().getOnItemClickListener().onItemClick(page.getPhotoAdapter(), null, 0);
        // Builds the preview from the intent the item click started for a result.
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        preview.findViewById(R.id.export_image_view).performClick();
        // Waits until the ad dialog has been shown.
        for (int i = 0; i < 200 && ShadowDialog.getShownDialogs().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // the user closes the ad
        ViewGroup ad = (ViewGroup) ((ViewGroup) ShadowDialog.getShownDialogs().get(0).findViewById(android.R.id.content)).getChildAt(0);
        ad.getChildAt(0).performClick();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The file exists before its bytes are copied in, because openFile creates it, so the wait
        // is for a non-empty file.
        for (int i = 0; i < 400 && !(pictures.list() != null && pictures.list().length > 0 && pictures.listFiles()[0].length() > 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, pictures.listFiles().length);
        assertTrue(pictures.listFiles()[0].length() > 0);

        // the list page exports the checked one the same way once the ad is closed
        page.getPhotoAdapter().getData().get(0).checked = true;
        page.findViewById(R.id.export_image_view).performClick();
        // Polls until at least three dialogs have been recorded since the reset.
        for (int i = 0; i < 200 && ShadowDialog.getShownDialogs().size() < 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Iterates over a copy, since clicks may change the shadow's dialog list, and closes every
        // dialog still showing the same way as before.
        for (android.app.Dialog d : new java.util.ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d.isShowing()) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        }
        for (int i = 0; i < 400 && pictures.list().length < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, pictures.listFiles().length);
        TextView finish = null;
        // The export summary dialog appears after the copy; polls until it shows, then reads its
        // finish text.
        for (int i = 0; i < 200 && finish == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            if (page.getExportDialog() != null && page.getExportDialog().isShowing()) finish = page.getExportDialog().findViewById(R.id.tv_finish);
        }
        assertEquals("成功导出1张照片", finish.getText().toString());
    }
}
