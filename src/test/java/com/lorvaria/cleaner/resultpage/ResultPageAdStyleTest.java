package com.lorvaria.cleaner.resultpage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.resultpage.activity.NewResultPageActivity;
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

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/** A native ad for the result page is drawn into its ad container in the result page's style (ResultAdRenderFactory). */
@RunWith(RobolectricTestRunner.class)
public class ResultPageAdStyleTest {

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
    public void nativeAdIsDrawnInTheResultStyle() throws Exception {
        Activity job = Robolectric.buildActivity(Activity.class).setup().get();
        NewResultPageActivity.start(0, "清理完成", "手机清理", "手机清理", "已清理", "120MB垃圾", job, true);
        Intent intent = shadowOf(job).getNextStartedActivity();
        NewResultPageActivity page = Robolectric.buildActivity(NewResultPageActivity.class, intent).setup().get();

        for (int i = 0; i < 100 && page.adContainer.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // ResultAdStyle's layout (the function pages' ad style) holds the ad's material area
        assertNotNull(page.adContainer.findViewById(R.id.wx_ad_banner));
    }
}
