/*
 * Starts a local SdkServer and the SDK, opens the VIP page through its ARouter route, and waits
 * for the page's request to reach the server. ARouter's static mContext is filled by reflection
 * with the application before navigation is asked to start the page. The started intent is then
 * built into the activity. The checks are that a POST was logged and that the view model's
 * commodity list is still null.
 */
package com.xm.ark.support;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.VipDialogActivity;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.server.SdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/**
 * SDK J23: the VIP page opened through its route asks the SDK's inner-buy service for the commodity
 * list, which reaches the SDK server. The list is read from the answer under a hidden key, so the
 * page gets no commodity.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerBuyTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void vipPageAsksServerForCommodities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, so set is called with a null target.
        context.set(null, app);
        ARouter.getInstance().build("/boost/VipDialogPage").navigation();
        Intent open = shadowOf(app).getNextStartedActivity();
        VipDialogActivity vip = Robolectric.buildActivity(VipDialogActivity.class, open).setup().get();

        // First waits until any request is logged, then gives the answer another 200 ms of real
        // time and 200 ms of looper time. That way the null check is made after the answer is
        // handled, not before it arrives.
        for (int i = 0; i < 100 && SdkServer.requests().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Only the method is checked; logged request lines begin with the HTTP method and a space.
        assertTrue(SdkServer.requests().stream().anyMatch(r -> r.startsWith("POST ")));
        assertNull(vip.getViewModel().commodityList.getValue());
    }
}
