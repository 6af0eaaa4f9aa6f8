package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.robinhood.ticker.TickerView;
import com.xm.ark.adcore.ad.view.AdaptationImageView;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.server.SdkServer;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog2;
import com.xm.ark.support.functions.signInDialog.event.SignInShowAdEvent;

import org.greenrobot.eventbus.EventBus;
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
 * SDK J18: ISupportService.showGeneralWinningDialog opens the winning dialog, which shows the reward.
 * The double button plays the position's reward video; its reward asks the SDK server for the double
 * and the dialog then shows the reward times the multiple.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningDialogTest {

    private SdkServer server;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("xm.ark.server", "http://localhost:" + free.getLocalPort());
        }
        server = SdkServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("xm.ark.server");
    }

    @Test
    public void winningDialogShowsRewardAndDouble() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.init(app, SceneAdParams.builder().build());
        // the SDK inits once a process: hand this test's application to its services
        ModuleService.init(app);
        SdkServer.putSource("winning-double", "winning-double", 1, AdSourceType.REWARD_VIDEO.ordinal() + 1);
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(66);
        bean.setMultiple("2");
        bean.setIsShowDoubleBtn(1);
        bean.setPosition("winning-double");
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(bean, null);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralWinningDialog.class.getName(), open.getComponent().getClassName());
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        TickerView ticker = dialog.findViewById(R.id.sceneAdSdk_ticker_view);
        assertEquals("66", ticker.getText());

        for (int i = 0; i < 100 && !dialog.doubleAdLoaded; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals(View.VISIBLE, dialog.doubleBtn.getVisibility());
        int asked = SdkServer.requests().size();
        dialog.doubleBtn.performClick();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && !"132".contentEquals(ticker.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertTrue(SdkServer.requests().size() > asked);
        assertEquals("132", ticker.getText());
    }

    /** With no close-ad position set, the sign-in's "show the close ad" closes the dialogs instead. */
    @Test
    public void closeAdAskWithoutClosePositionClosesDialogs() {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = openWinningDialog(new GeneralWinningDialogBean());
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, open).setup().get();
        GeneralWinningDialog2 dialog2 = Robolectric.buildActivity(GeneralWinningDialog2.class,
                new Intent(open).setClass(app, GeneralWinningDialog2.class)).setup().get();
        ShadowLooper.idleMainLooper();

        SignInShowAdBean show = new SignInShowAdBean();
        show.setIsShow(1);
        EventBus.getDefault().post(new SignInShowAdEvent(1, show));
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isFinishing());
        assertTrue(dialog2.isFinishing());
    }

    /** A delay set for the more button keeps it hidden until the delay is over. */
    @Test
    public void moreButtonShowsAfterItsDelay() {
        Application app = RuntimeEnvironment.getApplication();
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setDelayDisplayMoreBtnTime(2000);
        Intent open = openWinningDialog(bean);
        GeneralWinningDialog2 dialog2 = Robolectric.buildActivity(GeneralWinningDialog2.class,
                new Intent(open).setClass(app, GeneralWinningDialog2.class)).setup().get();
        View more = dialog2.findViewById(R.id.sceneAdSd_more_btn);
        assertEquals(View.GONE, more.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, more.getVisibility());
    }

    /** Asks the support service for the winning dialog of 66 (double 2) and returns the page it opens. */
    private static Intent openWinningDialog(GeneralWinningDialogBean bean) {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.init(app, SceneAdParams.builder().build());
        ModuleService.init(app);
        bean.setReward(66);
        bean.setMultiple("2");
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(bean, null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The head image view sizes itself to the image it shows, also one handed over as a drawable. */
    @Test
    public void headImageTakesNewDrawablesShape() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AdaptationImageView view = new AdaptationImageView(page);
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        view.setImageDrawable(new BitmapDrawable(page.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(300, view.getMeasuredHeight());
    }
}
