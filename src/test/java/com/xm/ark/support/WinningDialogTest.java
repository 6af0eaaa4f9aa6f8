package com.xm.ark.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.robinhood.ticker.TickerView;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdSdkManager;

/**
 * SDK J18: ISupportService.showGeneralWinningDialog opens the winning dialog, which shows the reward.
 */
@RunWith(RobolectricTestRunner.class)
public class WinningDialogTest {

    @Test
    public void winningDialogShowsReward() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdkManager.init(app, SceneAdParams.builder().build());
        // the SDK inits once a process: hand this test's application to its services
        ModuleService.init(app);
        GeneralWinningDialogBean bean = new GeneralWinningDialogBean();
        bean.setReward(66);
        ModuleService.getService(ISupportService.class).showGeneralWinningDialog(bean, null);

        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(GeneralWinningDialog.class.getName(), open.getComponent().getClassName());
        GeneralWinningDialog dialog = Robolectric.buildActivity(GeneralWinningDialog.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        TickerView ticker = dialog.findViewById(R.id.sceneAdSdk_ticker_view);
        assertEquals("66", ticker.getText());
    }
}
