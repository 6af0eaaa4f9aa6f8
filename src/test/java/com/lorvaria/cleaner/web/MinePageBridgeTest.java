/*
 * Exercises the Mine tab's page and its JavaScript bridge without running JavaScript. A free port
 * becomes the base URL property and H5Server serves the page. Home is built, its last fragment is
 * taken as the Mine web fragment, and its last loaded URL is fetched over HTTP to read the HTML.
 * Calls then go straight into the _dsbridge interface by reflection, in the form the page uses:
 * the version call must be answered by evaluating the page's callback, the settings link's call
 * must start SettingActivity, and an SDK-only method must return code 0. The server and the
 * property are cleared in finally.
 */
package com.lorvaria.cleaner.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.webkit.WebView;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.cleaner.home.HomeActivity;
import com.lorvaria.cleaner.module.mine.setting.SettingActivity;
import com.lorvaria.cleaner.server.H5Server;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdFlags;

/**
 * Home's Mine tab loads its page from the H5 stand-in; the page talks to the app through WebJsBridge,
 * registered on the tab's web view beside the SDK's interface: its version call is answered through the page's
 * callback, its settings link (the bridge's route call) opens SettingActivity, and the SDK's methods answer too.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePageBridgeTest {

    @Test
    public void minePageGetsVersionAndOpensSettings() throws Exception {
        int port;
        // Port 0 gives a free port, and the socket is closed before H5Server starts so that port
        // can be bound again.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(AdFlags.BASE_URL_PROPERTY, "http://localhost:" + port + "/");
        // Started only after the property is set, since the property gives the address the page is
        // loaded from.
        H5Server server = H5Server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // ARouter keeps the context of the first test's application; route through this one
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // The Mine tab is taken as the last of Home's fragments, so the cast fails if that
            // order changes.
            SceneSdkWebFragment mine = (SceneSdkWebFragment) home.fragments.get(home.fragments.size() - 1);
            WebView webView = mine.getSdkWebView().webView;
            String html;
            // Reads the page the web view was given, because Robolectric's web view records the
            // URL but never loads or runs it.
            try (InputStream in = new URL(shadowOf(webView).getLastLoadedUrl()).openStream()) {
                html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }

            // what the page's dsBridge.call does: window._dsbridge.call(name, {"data": args, "_dscbstub": callback})
            Object dsbridge = shadowOf(webView).getJavascriptInterface("_dsbridge");
            // getMethod finds only public methods, and setAccessible is still needed when the
            // interface's own class is not public.
            Method call = dsbridge.getClass().getMethod("call", String.class, String.class);
            call.setAccessible(true);
            assertTrue(html, html.contains("dsBridge.call('currentAppVersion', {}, function"));
            // The JSON follows the page's form, with arguments under data and the callback name,
            // here dscb1, under _dscbstub.
            call.invoke(dsbridge, "currentAppVersion", "{\"data\":{},\"_dscbstub\":\"dscb1\"}");
            ShadowLooper.idleMainLooper();
            // The answer comes back as script evaluated on the web view, which Robolectric records
            // as the last evaluated string.
            String answer = shadowOf(webView).getLastEvaluatedJavascript();
            assertTrue(answer, answer.startsWith("try{dscb1(") && answer.contains("appVersion")
                    && answer.contains(AppUtils.getAppVersionName()));

            // Pulls the method name and its JSON argument object from the element with id setting;
            // the object pattern stops at the first closing brace, so it allows no nested objects.
            Matcher link = Pattern.compile("id=\"setting\"[^>]*dsBridge\\.call\\(\"(\\w+)\", (\\{[^}]*\\})\\)").matcher(html);
            assertTrue(html, link.find());
            // Drains earlier launches so that the next read is the one the route call made.
            while (shadowOf(app).getNextStartedActivity() != null) { }
            // There is no _dscbstub this time, so the call is made without a callback.
            call.invoke(dsbridge, link.group(1), "{\"data\":" + link.group(2) + "}");
            ShadowLooper.idleMainLooper();
            assertEquals(SettingActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // a method only the SDK's interface has
            assertEquals("{\"code\":0}", call.invoke(dsbridge, "showRewardView", "{\"data\":{}}"));
        } finally {
            server.stop();
            System.clearProperty(AdFlags.BASE_URL_PROPERTY);
        }
    }
}
