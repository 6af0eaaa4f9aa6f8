/*
 * Starts a local SdkServer on a free port, inits AdSdkManager and ModuleService, then makes one
 * SDK request through IUserService and inspects what reached the server. Whether that request
 * succeeds or fails doesn't matter, since the listener records either outcome. The test reads the
 * first POST the server logged, parses the JSON body from its first brace, and compares its phead
 * fields with what IModuleSceneAdService reports.
 */
package com.xm.ark.adcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdSdkManager;

/**
 * SDK J25: the base net layer asks ModuleService for IModuleSceneAdService; SceneAdModuleService
 * answers with the SDK's request head (app and SDK version, device), which every SDK request carries.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleServicesTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        // Both inits use the Robolectric application and run after the server property is set;
        // ModuleService must be ready before the test calls getService.
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        ModuleService.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void sdkRequestCarriesTheModuleServiceHead() throws Exception {
        List<Object> answers = new ArrayList<>();
        // onSuccess and onFail both add to answers, so the wait below ends on either outcome.
        ModuleService.getService(IUserService.class).getUserInfoFromNet(new ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean info) {
                answers.add(info);
            }

            @Override
            public void onFail(String msg) {
                answers.add(msg);
            }
        });
        // Same wait as the other SDK tests: at most 100 rounds of a 50 ms sleep plus 200 ms of
        // main-looper time.
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // Log entries begin with the method. If no POST was seen, the empty fallback fails the
        // next check, with the entry itself as the message.
        String post = SdkServer.requests().stream().filter(r -> r.startsWith("POST ")).findFirst().orElse("");
        assertTrue(post, post.contains("{"));
        // The body is cut from the first '{', so everything logged before it in the entry is
        // skipped.
        JSONObject phead = new JSONObject(post.substring(post.indexOf('{'))).getJSONObject("phead");
        IModuleSceneAdService service = ModuleService.getService(IModuleSceneAdService.class);
        // Each value is compared with what the service reports, not with a fixed number, so the
        // check holds whatever versions are built in.
        assertEquals(service.getSDKVersionCode(), phead.getInt("sdkVersionCode"));
        assertEquals(service.getAppVersionCode(), phead.getInt("appVersionCode"));
    }
}
