/*
 * Opens the VIP page by its ARouter path, builds it from the started intent and clicks the pay
 * button on a device without WeChat. The next started page must be NoInstallWechatActivity. Both
 * the view model's static flag and CommonUtils must still report no membership.
 */
package com.lorvaria.cleaner.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.VipDialogActivity;
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel;
import com.lorvaria.cleaner.view.dialog.NoInstallWechatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

import unnamed.CommonUtils;

/**
 * The VIP page opened through its route: paying on a device without WeChat leads to the
 * "WeChat not installed" page and leaves the user a non-member.
 */
@RunWith(RobolectricTestRunner.class)
public class VipPageTest {

    @Test
    public void payingWithoutWeChatStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter's internal class keeps a static context, which is pointed at this test's
        // application so the started intent lands in this application's queue.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);

        // navigation() without a context starts the page through that static context, which is why
        // the intent is read from the application's shadow.
        ARouter.getInstance().build("/boost/VipDialogPage").navigation();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VipDialogActivity.class.getName(), open.getComponent().getClassName());
        VipDialogActivity vip = Robolectric.buildActivity(VipDialogActivity.class, open).setup().get();
        // Runs the page's posted start-up work before the button is clicked.
        ShadowLooper.idleMainLooper();

        vip.findViewById(R.id.fl_button).performClick();
        // Runs the work the click posted so that the next started page can be read.
        ShadowLooper.idleMainLooper();
        assertEquals(NoInstallWechatActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // isMember is static, so its value is shared by everything in the same process.
        assertFalse(VipDialogViewModel.isMember);
        assertFalse(CommonUtils.isVip());
    }
}
