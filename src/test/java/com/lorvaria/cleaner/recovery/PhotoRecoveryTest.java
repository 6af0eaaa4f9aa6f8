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
import android.provider.DocumentsContract.Document;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.defianttech.activity.DigDeeperActivity;
import com.defianttech.diskdiggerpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import unnamed.RecoveredFile;

/**
 * Photo recovery opened through its toolbox route lists the pictures made in WeChat's data folder
 * and deletes the checked one from disk.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoRecoveryTest {

    /** The device's shared-storage documents provider: lists the folders and files under external storage by document id. */
    public static class StorageProvider extends ContentProvider {
        private static File file(String docId) {
            return new File(Environment.getExternalStorageDirectory(), docId.substring("primary:".length()));
        }

        private static void row(MatrixCursor cursor, String docId) {
            File f = file(docId);
            MatrixCursor.RowBuilder row = cursor.newRow();
            row.add(Document.COLUMN_DOCUMENT_ID, docId).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                    .add(Document.COLUMN_MIME_TYPE, f.isDirectory() ? Document.MIME_TYPE_DIR : "image/jpeg");
        }

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            String docId = DocumentsContract.getDocumentId(uri);
            if (!"children".equals(uri.getLastPathSegment())) {
                row(cursor, docId);
            } else {
                File[] children = file(docId).listFiles();
                if (children != null) for (File child : children) row(cursor, docId + "/" + child.getName());
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void listsWeChatPicturesAndDeletesChecked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.android.externalstorage.documents";
        Robolectric.buildContentProvider(StorageProvider.class).create(info);
        File wechat = new File(Environment.getExternalStorageDirectory(), "Android/data/com.tencent.mm/cache");
        assertTrue(wechat.mkdirs());
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            try (FileOutputStream out = new FileOutputStream(new File(wechat, name))) { out.write(new byte[]{1, 2, 3}); }
            // the storage provider's file contents
            Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
            shadowOf(app.getContentResolver()).registerInputStreamSupplier(DocumentsContract.buildDocumentUriUsingTree(tree,
                    "primary:Android/data/com.tencent.mm/cache/" + name), () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        }

        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        ARouter.getInstance().build("/recovered/DigDeeperActivity").navigation();
        Intent open = shadowOf(app).getNextStartedActivity();
        DigDeeperActivity page = Robolectric.buildActivity(DigDeeperActivity.class, open).setup().get();
        for (int i = 0; i < 50 && page.getPhotoAdapter().getData().size() < 2; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals(2, page.getPhotoAdapter().getData().size());
        assertEquals("扫描到2张", ((TextView) page.findViewById(R.id.tv_scan_number)).getText().toString());

        RecoveredFile chosen = page.getPhotoAdapter().getData().get(0);
        assertTrue(new File(chosen.filePath).exists());
        chosen.checked = true;
        page.findViewById(R.id.tv_delete).performClick();
        for (int i = 0; i < 50 && page.getPhotoAdapter().getData().size() > 1; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertFalse(new File(chosen.filePath).exists());
        assertEquals(1, page.getPhotoAdapter().getData().size());
    }
}
