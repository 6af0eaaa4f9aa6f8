/*
 * Starts a withdrawal. When the user service reports a bound WeChat account, the request goes
 * straight to the provider's withdraw controller. Its response and error listeners report to the
 * caller's two callbacks. Otherwise WeChat login runs first, and CoinProvider$5 is its callback,
 * holding the same provider, user, params and callbacks.
 */
package unnamed;

import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.coin.CoinProvider;
import com.xm.ark.support.functions.coin.CoinProvider$5;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;

/**
 * 提现申请：已绑定微信时直接提交，否则先微信授权
 */
public final class WithdrawApplyTask implements Runnable {
    public final CoinProvider provider;
    public final String userId;
    public final String params;
    public final CallBackListener listener;
    public final CallBackErrorListener errorListener;

    public WithdrawApplyTask(CoinProvider provider, String userId, String params, CallBackListener listener,
                             CallBackErrorListener errorListener) {
        this.provider = provider;
        this.userId = userId;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public void run() {
        // Checked when run, not at construction, so a binding made in between counts.
        if (ModuleService.getService(IUserService.class).hasBindWxInfo()) {
            provider.withdrawNetController.withdrawApplyWithdrawId(userId, params,
                    new CoinResponseListener2(provider, errorListener, listener),
                    new CoinErrorListener(provider, errorListener));
        } else {
            // The login needs an application context, taken from AdSdkManager instead of any
            // activity.
            AdSdkManager.loginWithWeChat(AdSdkManager.getApplication2(),
                    new CoinProvider$5(provider, userId, params, listener, errorListener));
        }
    }
}
