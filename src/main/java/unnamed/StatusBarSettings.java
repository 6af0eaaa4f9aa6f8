package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.router.account.IAccountService;

/** Device and user values of the request headers (ApiJsonRequest): system version, user agent, access token. */
public final class StatusBarSettings {
    private StatusBarSettings() {
    }

    public static String getSettingValue() {
        return Build.VERSION.RELEASE;
    }

    public static String getSetting(Context context) {
        return DeviceInfo.getUserAgent(context);
    }

    public static String getToken(Context context) {
        IAccountService service = (IAccountService) ARouter.getInstance().build("/account/provider/AccountServiceImp").navigation();
        return service == null ? null : service.getAccessToken();
    }
}
