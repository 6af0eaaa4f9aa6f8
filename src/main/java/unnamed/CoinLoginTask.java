/*
 * Starts a coin withdrawal for one of two account types, first checking that the user has the
 * matching account bound. Type 1 checks hasBindWxInfo and type 2 checks hasBindAliInfo. A bound
 * account goes straight to withdrawApplyWithdrawId2, while an unbound one starts a login whose
 * callback object carries the same arguments. Any other loginType does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.CoinProvider$6;
import com.xm.ark.support.functions.coin.CoinProvider$7;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

import java.util.Objects;

public final class CoinLoginTask implements Runnable {
    public final CoinProvider coinProvider;
    public final int loginType;
    public final String openId;
    public final String extra;
    public final CallBackListener successListener;
    public final CallBackErrorListener errorListener;

    public CoinLoginTask(CoinProvider coinProvider, int loginType, String openId, String extra,
                  CallBackListener successListener, CallBackErrorListener errorListener) {
        this.coinProvider = coinProvider;
        this.loginType = loginType;
        this.openId = openId;
        this.extra = extra;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        CoinProvider coinProvider = this.coinProvider;
        int loginType = this.loginType;
        String openId = this.openId;
        String extra = this.extra;
        CallBackListener successListener = this.successListener;
        CallBackErrorListener errorListener = this.errorListener;

        // A null provider throws NullPointerException before any service is looked up.
        Objects.requireNonNull(coinProvider);

        IUserService iUserService = ModuleService.getService(IUserService.class);

        if (loginType == 1) {
            if (iUserService.hasBindWxInfo()) {
                // loginType is passed through unchanged, so the same method serves both account
                // types.
                coinProvider.withdrawApplyWithdrawId2(loginType, openId, extra, successListener, errorListener);
            } else {
                // CoinProvider$6 receives every argument of this task, so the withdrawal data
                // stays available after the login.
                AdSdkManager.loginWithWeChat(AdSdkManager.getApplication2(), new CoinProvider$6(
                        coinProvider, loginType, openId, extra, successListener, errorListener));
            }
        } else {
            if (loginType == 2) {
                if (iUserService.hasBindAliInfo()) {
                    coinProvider.withdrawApplyWithdrawId2(loginType, openId, extra, successListener, errorListener);
                } else if (ActivityUtils.getTopActivity() != null) {
                    Activity activity = ActivityUtils.getTopActivity();
                    CoinProvider$7 aliLoginCallback =
                            new CoinProvider$7(coinProvider, loginType, openId, extra, successListener, errorListener);
                    Application application = AdSdkManager.application;
                    ModuleService.getService(IAliSdkService.class).callAliLoginAuthorize(activity, true, aliLoginCallback);
                } else {
                    coinProvider.notifyError(new VolleyError(StringDecoder.decode("")), errorListener);
                }
            }
        }
    }
}
