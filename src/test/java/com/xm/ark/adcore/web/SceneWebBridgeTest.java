package com.xm.ark.adcore.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.lorvaria.cleaner.web.CleanerCommonWebActivity;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdFlags;
import unnamed.AdSdkManager;
import unnamed.UserIdChangeEvent;

/**
 * The SDK web container in the app's web page: the page's calls through the JS bridge reach
 * SceneSdkBaseWebInterface, which hides the loading view, lets the page take the back key and hands its
 * WeChat payments to the SDK's WeChat service.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneWebBridgeTest {

    @Test
    public void pageCallsReachTheContainer() throws Exception {
        SceneSdkWebView container = openCleanerPage();
        assertEquals(View.VISIBLE, container.loadingPage.getVisibility());

        String answer = (String) callBridge(container.webView, "hideLoadingPage", "{\"data\":{}}");
        assertEquals(0, new JSONObject(answer).getInt("code"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, container.loadingPage.getVisibility());

        callBridge(container.webView, "enableOnBackpressed", "{\"data\":{\"enable\":true}}");
        ShadowLooper.idleMainLooper();
        assertTrue(container.backPressEnabled);
    }

    @Test
    public void wechatPayWithoutWeChatIsAnsweredAsFailed() throws Exception {
        WebView webView = openCleanerPage().webView;

        // the page's dsBridge.call('wechatPay', {}, callback); no WeChat is installed here
        callBridge(webView, "wechatPay", "{\"data\":{},\"_dscbstub\":\"dscb1\"}");
        ShadowLooper.idleMainLooper();
        String answer = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(answer, answer.startsWith("try{dscb1(") && answer.contains("WeChat is not installed"));
    }

    /** A page that loads an ad position again, with a new callback, hears that load on the new callback. */
    @Test
    public void secondAdLoadAnswersItsOwnCallback() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        SdkServer server = SdkServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AdSdkManager.init(app, SceneAdParams.builder().build());
            ModuleService.init(app);
            SdkServer.putSource("web-ad", "web-ad", 1);
            WebView webView = openCleanerPage().webView;
            for (String callback : new String[]{"dscb1", "dscb2"}) {
                callBridge(webView, "loadAdSdk", "{\"data\":{\"position\":\"web-ad\"},\"_dscbstub\":\"" + callback + "\"}");
                String answer = "";
                for (int i = 0; i < 100 && !answer.startsWith("try{" + callback + "("); i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
                    answer = String.valueOf(shadowOf(webView).getLastEvaluatedJavascript());
                }
                assertTrue(answer, answer.startsWith("try{" + callback + "(") && answer.contains("web-ad"));
            }
        } finally {
            server.stop();
            System.clearProperty("xm.ark.server");
        }
    }

    /** A page that asked to reload on login loads again when the user id changes. */
    @Test
    public void userIdChangeReloadsPage() {
        SceneSdkWebView container = openCleanerPage();
        container.enableReloadWhenLogin(true);
        container.hideLoadingPage();

        EventBus.getDefault().post(new UserIdChangeEvent(0, "user-2"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, container.loadingPage.getVisibility());
    }

    /** The SDK's own web page, asked to reload on login, loads again when the user id changes. */
    @Test
    public void userIdChangeReloadsSdkPage() {
        CommonWebViewActivity page = openSdkPage();
        page.enableReloadWhenLogin(true);
        page.hideLoadingPage();

        EventBus.getDefault().post(new UserIdChangeEvent(0, "user-2"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
    }

    /** The SDK page hands the result of an image pick to the page's file callback on the main thread. */
    @Test
    public void imagePickIsAnsweredOnMainThread() throws Exception {
        CommonWebViewActivity page = openSdkPage();
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        page.filePathCallback = uris -> answeredOn.set(Thread.currentThread());

        page.onActivityResult(10000, Activity.RESULT_OK, new Intent()); // REQUEST_UPLOAD_IMAGE, no image picked
        for (int i = 0; i < 100 && answeredOn.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Looper.getMainLooper().getThread(), answeredOn.get());
    }

    @Test
    public void photoTheGalleryRefusesIsAnswered() throws Exception {
        CommonWebViewActivity page = openSdkPage();
        AtomicBoolean answered = new AtomicBoolean();
        page.filePathCallback = uris -> answered.set(true);
        // the taken photo: the page keeps no capture name, so it is read from the storage path plus "null"
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(Environment.getExternalStorageDirectory() + "null")) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the gallery can't take it: the insert's stream fails, so insertImage gives no URI
        ShadowContentResolver resolver = shadowOf(page.getContentResolver());
        resolver.setNextDatabaseIdForInserts(0);
        resolver.registerOutputStreamSupplier(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), () -> {
            throw new IllegalStateException("no space");
        });

        page.onActivityResult(10001, Activity.RESULT_OK, new Intent()); // REQUEST_UPLOAD_FILE
        for (int i = 0; i < 100 && !answered.get(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(answered.get());
    }

    /** The app's web page (CleanerCommonWebActivity) on the Mine page's address, its web container made. */
    private static SceneSdkWebView openCleanerPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CleanerCommonWebActivity.class)
                .putExtra("htmlUrl", AdFlags.getBaseUrl() + "tool_frontend_service/clear/myHome");
        CleanerCommonWebActivity activity = Robolectric.buildActivity(CleanerCommonWebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity.getFragment().getSdkWebView();
    }

    /** What dsbridge.js does for the page: window._dsbridge.call(name, argsJson). */
    private static Object callBridge(WebView webView, String name, String args) throws Exception {
        Object bridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return call.invoke(bridge, name, args);
    }

    private static CommonWebViewActivity openSdkPage() {
        // the page's extras all stand under one hidden key: one value, which the colour parsing takes, for all
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("", "#FFFFFF");
        CommonWebViewActivity page = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return page;
    }
}
