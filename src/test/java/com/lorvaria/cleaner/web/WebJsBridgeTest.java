package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StoragePaths;
import unnamed.WebJsBridge;
import wendu.dsbridge.CompletionHandler;

/** The H5 pages' bridge answers each call, also when the phone can't do what the page asks. */
@RunWith(RobolectricTestRunner.class)
public class WebJsBridgeTest {

    /** Records the page's answer. */
    static class Answer implements CompletionHandler<Object> {
        final CountDownLatch done = new CountDownLatch(1);
        Object value;

        @Override
        public void complete(Object retValue) {
            value = retValue;
            done.countDown();
        }

        @Override
        public void complete() {
            done.countDown();
        }

        @Override
        public void setProgressData(Object value) {
        }

        boolean await() throws InterruptedException {
            return done.await(5, TimeUnit.SECONDS);
        }
    }

    private static WebJsBridge bridge() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        return new WebJsBridge(page, null, null);
    }

    @Test
    public void pictureThatCannotBeSavedIsReportedAsFailed() throws Exception {
        // the pictures folder can't be made: a file stands in its place
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        pictures.getParentFile().mkdirs();
        assertTrue(pictures.createNewFile());
        String pictureDir = StoragePaths.PICTURE_DIR;
        StoragePaths.PICTURE_DIR = pictures.getPath();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Answer answer = new Answer();
        try {
            bridge().saveBase64Picture(new JSONObject().put("picData",
                    Base64.encodeToString(png.toByteArray(), Base64.DEFAULT)), answer);
            assertTrue(answer.await());
        } finally {
            StoragePaths.PICTURE_DIR = pictureDir;
        }
        assertEquals(2, new JSONObject((String) answer.value).getInt("status"));
    }

    @Test
    public void callsThePhoneRefusesAreStillAnswered() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setReadPhoneStatePermission(false);
        Answer number = new Answer();
        bridge().getSimPhoneNumber(new JSONObject(), number);
        assertTrue(number.await());

        // no storage permission: nothing is cleaned, but the page is told it is over
        Answer clean = new Answer();
        bridge().cleanJunk(new JSONObject(), clean);
        assertTrue(clean.await());
    }
}
