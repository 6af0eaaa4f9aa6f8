package com.lorvaria.cleaner.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.bean.mine.account.UserInfoBean;
import com.lorvaria.base.router.account.IAccountService;
import com.lorvaria.cleaner.launch.LaunchActivity;
import com.lorvaria.cleaner.launch.common.CleanerADStartActivity;
import com.lorvaria.cleaner.module.mine.loginpay.login.view.LoginPhoneView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.MmkvStore2;
import unnamed.UserSession;

/**
 * The account service the app finds through ARouter: WeChat sign-in on a device without WeChat
 * answers with the code's message; the user it is given is kept in MMKV and handed back with its tokens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {

    @Test
    public void weChatLoginWithoutWeChatAndStoredUser() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Activity page = Robolectric.buildActivity(CleanerADStartActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        IAccountService account = (IAccountService) ARouter.getInstance()
                .build("/account/provider/AccountServiceImp").navigation();
        assertNull(account.getAccessToken());

        account.weixinLogin(page, null);
        ShadowLooper.idleMainLooper();
        assertEquals("尚未安装微信", ShadowToast.getTextOfLatestToast());

        UserInfoBean user = new UserInfoBean();
        user.accessToken = "access-1";
        user.wxAccessToken = "wx-1";
        account.saveUserInfo(user);
        assertTrue(MmkvStore2.getStringOr("login_info_key", "").contains("access-1"));

        UserSession.sInstance = null; // as after a restart: the user comes back from MMKV
        assertEquals("access-1", account.getAccessToken());
        assertEquals("wx-1", account.getWxAccessToken());
    }

    /** A space typed into the empty phone field, or after two digits, is dropped from the number. */
    @Test
    public void phoneFieldDropsATypedSpace() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LoginPhoneView phone = new LoginPhoneView(page);
        phone.getText().append(" ");
        assertEquals("", phone.getText().toString());
        phone.getText().append("12");
        phone.getText().append(" ");
        assertEquals("12", phone.getText().toString());
        assertEquals(2, phone.getSelectionEnd());
    }
}
