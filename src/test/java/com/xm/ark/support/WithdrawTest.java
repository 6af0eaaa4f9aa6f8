package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/**
 * SDK J16: the withdraw page opened through ISupportService shows the coins the SDK server keeps;
 * with fewer than 10000 coins the page's own check refuses the withdraw: a toast, no request.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        AdSdkManager.sceneAdParams.setUserIdentify("user-1");
    }

    @After
    public void stopServer() {
        AdSdkManager.sceneAdParams.setUserIdentify(null);
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void withdrawBelowThresholdIsRefused() throws Exception {
        SdkServer.account().coin = 9999;
        Application app = RuntimeEnvironment.getApplication();
        ModuleService.getService(ISupportService.class).launchWithdrawActivity(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), open.getComponent().getClassName());
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class, open).setup().get();

        TextView total = page.findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        for (int i = 0; i < 100 && !"9999".contentEquals(total.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals("9999", total.getText().toString());

        int asked = SdkServer.requests().size();
        page.findViewById(R.id.sceneadasdk_withdraw_dialog_withdraw_btn).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(ShadowToast.shownToastCount() > 0);
        assertEquals(asked, SdkServer.requests().size());
    }

    /** Leaving the page and coming back without a tap on withdraw starts no withdraw. */
    @Test
    public void returningToPageStartsNoWithdraw() throws Exception {
        SdkServer.account().coin = 12000;
        Application app = RuntimeEnvironment.getApplication();
        ModuleService.getService(ISupportService.class).launchWithdrawActivity(app);
        ActivityController<WithdrawActivity> page =
                Robolectric.buildActivity(WithdrawActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TextView total = page.get().findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        for (int i = 0; i < 100 && !"12000".contentEquals(total.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }

        int asked = SdkServer.requests().size();
        page.pause().stop().restart().start().resume();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(asked, SdkServer.requests().size());
    }
}
