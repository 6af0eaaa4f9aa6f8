/*
 * Starts a local SdkServer and the SDK, opens the general winning dialog through ISupportService
 * with the more button shown and jump type 0, and clicks that button. The test waits until the
 * server has logged a GET request. It then requires the dialog activity to be finishing.
 */
package com.xm.ark.support;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/**
 * SDK J21: the winning dialog's "more" button (jump type 0) fetches the WeChat task from the SDK
 * server (a GET) and closes the dialog. The task's fields are read under hidden keys, so no
 * mini-program user name comes out and WeChat is not asked.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatTaskTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        // the SDK inits once a process: hand this test's application to its services
        ModuleService.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void moreButtonFetchesWechatTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(10);
        bean.setIsShowMoreBtn(1);
        // Jump type 0 is the branch of the more button that fetches the WeChat task. The reward
        // only fills the dialog's amount.
        bean.setMoreBtnJumpType(0);
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(bean, null);
        // Under Robolectric the dialog activity's start is only recorded, so the test builds it
        // from the recorded intent.
        Intent open = shadowOf(app).getNextStartedActivity();
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, open).setup().get();
        ShadowLooper.idleMainLooper();

        dialog.findViewById(R.id.sceneAdSd_more_btn).performClick();
        // Only GET lines end the wait, so other requests logged along the way do not. It polls up
        // to 100 rounds of 50 ms sleep and 200 ms of looper time.
        for (int i = 0; i < 100 && SdkServer.requests().stream().noneMatch(r -> r.startsWith("GET ")); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(SdkServer.requests().stream().anyMatch(r -> r.startsWith("GET ")));
        // isFinishing shows the click closed the dialog's activity.
        assertTrue(dialog.isFinishing());
    }
}
