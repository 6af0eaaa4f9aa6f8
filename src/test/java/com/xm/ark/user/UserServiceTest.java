/*
 * Tests IUserService under Robolectric against a local SdkServer on a free port. Setup sets the
 * server property, starts the server and initialises AdSdkManager, then ModuleService again for
 * this test's application; teardown stops the server and clears the property. Each test starts an
 * asynchronous call and polls, sleeping and idling the main looper, until a callback answers. The
 * addCoin test also listens on the default EventBus through UserEvents, registered before the call
 * and unregistered before the assertions.
 */
package com.xm.ark.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserEvent;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
 * The SDK's user service logs in with the ad head: the first call goes to the SDK server and
 * delivers its login result; a second call is answered from the kept result without a request.
 * Adding coins reaches the server and hands the answered user info to the caller and to the
 * UserEvent listeners (the withdraw page). The server can't count the coins: the request's keys
 * are hidden strings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 yields a free port; the socket is closed so the server can bind that port, and
        // the property is set before the server starts.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
        AdSdkManager.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        // the SDK starts once in this JVM: its services start again, not logged in, for this test's application
        ModuleService.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void loginByAdHeadReachesServerThenReusesResult() throws Exception {
        IUserService user = ModuleService.getService(IUserService.class);
        // No kept result yet, so the first loginByAdHead below has to go to the server.
        assertNull(user.getWxUserInfo());
        List<WxUserLoginResult> results = new ArrayList<>();
        List<Object> errors = new ArrayList<>();
        user.loginByAdHead(results::add, errors::add);
        // Stops on the first result or error. Otherwise it runs up to 100 rounds of 50 ms sleep
        // plus 200 ms of main-looper work.
        for (int i = 0; i < 100 && results.isEmpty() && errors.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // Errors are checked first, so a failed login shows up as a failure rather than as a
        // missing result.
        assertEquals(0, errors.size());
        assertEquals(1, results.size());
        // assertSame: the service keeps the very object it delivered.
        assertSame(results.get(0), user.getWxUserInfo());

        // answered at once, without going to the server
        user.loginByAdHead(results::add, errors::add);
        // There is no looper idling before this check, so the second result must be delivered
        // during the call itself.
        assertEquals(2, results.size());
        assertSame(results.get(0), results.get(1));
    }

    @Test
    public void addCoinAnswersCallbackAndUserEvent() throws Exception {
        IUserService user = ModuleService.getService(IUserService.class);
        List<UserInfoBean> answered = new ArrayList<>();
        UserEvents events = new UserEvents();
        // Registered before addCoin, so no event posted during the call is missed.
        EventBus.getDefault().register(events);
        // onFail does nothing: a failure leaves answered empty, the loop runs out, and the size
        // assertion below fails.
        user.addCoin(5, 0, "sign-in", new IUserService.IAddCoinCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                answered.add(userInfoBean);
            }

            @Override
            public void onFail(String msg) {
            }
        });
        for (int i = 0; i < 100 && answered.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        // Unregistered before any assertion, so a failing assertion can't leave this subscriber on
        // the shared default bus for later tests.
        EventBus.getDefault().unregister(events);
        assertEquals(1, answered.size());
        // 11 asked, 12 added, 2 the user info the withdraw page shows
        assertEquals(11, events.list.get(0).getWhat());
        assertEquals(2, events.list.get(events.list.size() - 1).getWhat());
        // The same object reaches the callback and the last event.
        assertSame(answered.get(0), events.list.get(events.list.size() - 1).getData());
    }

    public static class UserEvents {
        /**
         * Filled on whichever thread posts the event, under EventBus's default POSTING mode; the
         * test reads it only after unregistering.
         */
        final List<UserEvent> list = new ArrayList<>();

        @Subscribe
        public void onUserEvent(UserEvent event) {
            list.add(event);
        }
    }
}
