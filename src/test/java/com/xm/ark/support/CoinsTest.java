package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.common.CommonResp;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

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
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdSdkManager;

/**
 * SDK J15: the user's coins come from the SDK server (IUserService.getUserInfoFromNet, asked by the
 * withdraw page, the caller the code names): total, today's coins and the money they are worth.
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {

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
    public void withdrawPageShowsServerCoins() throws Exception {
        SdkServer.Account account = SdkServer.account();
        account.coin = 12500;
        account.todayCoin = 300;
        account.balance = "1.25";
        Application app = RuntimeEnvironment.getApplication();
        ModuleService.getService(ISupportService.class).launchWithdrawActivity(app);
        Intent open = shadowOf(app).getNextStartedActivity();
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class, open).setup().get();

        TextView total = page.findViewById(R.id.sceneadsdk_withdraw_total_coin_tv);
        for (int i = 0; i < 100 && !"12500".contentEquals(total.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals("12500", total.getText().toString());
        assertEquals(page.getString(R.string.sceneadsdk_withdraw_total_reward_text).replace("%d", "300"),
                ((TextView) page.findViewById(R.id.sceneadsdk_withdraw_today_reward_tv)).getText().toString());
        assertEquals(page.getString(R.string.sceneadsdk_withdraw_dialog_can_withdraw_text).replace("%s", "1.25"),
                ((TextView) page.findViewById(R.id.sceneadsdk_withdraw_dialog_can_withdraw_tv)).getText().toString());
    }

    /** A withdraw to Alipay needs an Alipay account bound: with no Alipay sign-in here it is refused with the sign-in's message. */
    @Test
    public void alipayWithdrawWithoutAlipaySignInIsRefused() throws Exception {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<CommonResp> refused = new AtomicReference<>();
        AtomicReference<Object> paid = new AtomicReference<>();
        CoinProvider.getInstance().withdrawApplyWithdrawId(2, "user-1", "{}", paid::set, refused::set);
        for (int i = 0; i < 100 && refused.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(refused.get().getMessage().contains("支付宝授权未完成"));
        assertNull(paid.get());
        top.finish();
    }

    /** An answer to the coin config request that holds no config still reaches the caller. */
    @Test
    public void coinConfigAnswerWithoutConfigReachesCaller() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        CoinProvider.getInstance().getCoinConfig("sign-in", config -> answered.set(true), error -> answered.set(true));
        for (int i = 0; i < 100 && !answered.get(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(answered.get());
    }
}
