/*
 * Singleton coin and withdrawal service. Each ICoinService method wraps its arguments in a task
 * Runnable and passes it to runAfterLogin, which runs the task at once when a WeChat user id is
 * known and otherwise asks IUserService to log in first. Results and errors reach callers through
 * callbackOnUiThread and notifyError. Typed withdrawals end in withdrawApplyWithdrawId2, which the
 * WeChat and Alipay callbacks also call.
 */
package com.xm.ark.support.functions.coin;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.support.functions.coin.bean.CoinConfig;
import com.xm.ark.support.functions.coin.bean.OperateCoinInfo;
import com.xm.ark.support.functions.coin.bean.UserCoinInfo;
import com.xm.ark.support.functions.common.CallBackErrorListener;
import com.xm.ark.support.functions.common.CallBackListener;
import com.xm.ark.support.functions.common.CommonResp;
import com.xm.ark.support.functions.withdraw.controller.WithdrawNetController;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AddCoinTask2;
import unnamed.AdSdkManager;
import unnamed.AdStatisticsCache;
import unnamed.CoinAddTask;
import unnamed.CoinConfigListTask;
import unnamed.CoinConfigTask;
import unnamed.CoinGenerateTask;
import unnamed.CoinLoginTask;
import unnamed.CoinResponseListener2;
import unnamed.CoinWithdrawTask;
import unnamed.GetUserCoinInfoTask;
import unnamed.LoginRunnableListener;
import unnamed.RunnableErrorListener;
import unnamed.SubtractCoinTask;
import unnamed.UiThreadCallbackTask;
import unnamed.UiThreadErrorTask;
import unnamed.UserCoinDetailTask;
import unnamed.WithdrawApplyTask;
import unnamed.CoinErrorListener;
import unnamed.WithdrawPageTask;

public class CoinProvider implements ICoinService {
    /**
     * The JVM initializes this holder class, and so builds the single CoinProvider, on first
     * access, normally through getInstance; class initialization keeps a second instance from
     * being created across threads.
     */
    public static class InnerCoinProvider {
        public static final CoinProvider instance = new CoinProvider();
    }

    public static CoinProvider getInstance() {
        return InnerCoinProvider.instance;
    }

    public final CoinNetController coinNetController;
    /**
     * Read directly by the WeChat authorization callback as well as by withdrawApplyWithdrawId2.
     */
    public final WithdrawNetController withdrawNetController;

    public CoinProvider() {
        coinNetController = new CoinNetController(AdSdkManager.getApplication2());
        withdrawNetController = new WithdrawNetController(AdSdkManager.getApplication2());
    }

    @Override
    public void getCoinConfigList(CallBackListener<List<CoinConfig>> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new CoinConfigListTask(this, errorListener, listener));
    }

    /**
     * Shared by the success listeners and by onUserCoinInfo: the data, whatever its type, is
     * wrapped with its listener in UiThreadCallbackTask and posted through
     * ThreadUtils.runInUIThread.
     */
    public final void callbackOnUiThread(Object data, CallBackListener listener) {
        ThreadUtils.runInUIThread(new UiThreadCallbackTask(listener, data));
    }

    @Override
    public void getCoinConfig(String code, CallBackListener<CoinConfig> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new CoinConfigTask(this, code, errorListener, listener));
    }

    @Override
    public void getUserCoinInfo(String userId, CallBackListener<UserCoinInfo> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new GetUserCoinInfoTask(this, userId, errorListener, listener));
    }

    @Override
    public void getUserCoinDetailInfo(String userId, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new UserCoinDetailTask(this, userId, errorListener, listener));
    }

    @Override
    public void addCoin(String user_id, int app_id, Double real_coin, String ext, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        AdStatisticsCache mAdStatisticsCache = AdStatisticsCache.getInstance();

        // 有广告统计信息时附带广告数据一起提交
        StatisticsAdBean statisticsAdBean = TextUtils.isEmpty(ext) ? null : mAdStatisticsCache.adStatistics.get(ext);
        // Example: a null or empty ext gives a null bean, and so does a non-empty ext with no
        // entry in adStatistics; both take the plain AddCoinTask2 path with no ad data. Only a
        // cached bean leads to CoinAddTask.
        if (ext == null || statisticsAdBean == null) {
            runAfterLogin(new AddCoinTask2(this, user_id, app_id, real_coin, errorListener, listener));
        } else {
            // The bean's placement id, position type (as a string), true eCPM, source id and ad
            // position id are forwarded to CoinAddTask together with ext.
            String adTypeId = statisticsAdBean.getPlacementId();
            String channel2 = String.valueOf(statisticsAdBean.getAdPositionType());
            double trueEcpm = statisticsAdBean.getTrueEcpm();
            String originEcpm = statisticsAdBean.getSourceId();
            String adPosId = statisticsAdBean.getAdPosId();
            runAfterLogin(new CoinAddTask(this, user_id, app_id, real_coin, ext, trueEcpm, adTypeId, channel2, originEcpm, adPosId, errorListener, listener));
        }
    }

    @Override
    public void subtractCoin(String user_id, int app_id, Double real_coin, CallBackListener<OperateCoinInfo> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new SubtractCoinTask(this, user_id, app_id, real_coin, errorListener, listener));
    }

    @Override
    public void generateCoin(String user_id, int real_coin, CallBackListener<JSONObject> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new CoinGenerateTask(this, user_id, real_coin, errorListener, listener));
    }

    @Override
    public void getWithdrawList(String user_id, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new CoinWithdrawTask(this, user_id, errorListener, listener));
    }

    @Override
    public void getAllWithdrawList(String user_id, CallBackListener<JSONArray> listener, CallBackErrorListener errorListener) {
        runAfterLogin(new WithdrawPageTask(this, user_id, errorListener, listener));
    }

    @Override
    public void withdrawApplyWithdrawId(final String userId, final String params, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        runAfterLogin(new WithdrawApplyTask(this, userId, params, listener, errorListener));
    }

    /**
     * The typed overload goes through CoinLoginTask instead of straight to the network; the
     * untyped overload above uses WithdrawApplyTask.
     */
    @Override
    public void withdrawApplyWithdrawId(int type, final String userId, final String params, final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        runAfterLogin(new CoinLoginTask(this, type, userId, params, listener, errorListener));
    }

    /**
     * Same delivery as callbackOnUiThread, under a name specific to UserCoinInfo.
     */
    public final void onUserCoinInfo(UserCoinInfo info, CallBackListener listener) {
        callbackOnUiThread(info, listener);
    }

    /**
     * Error counterpart of callbackOnUiThread: the VolleyError and the error listener go into
     * UiThreadErrorTask and are posted through ThreadUtils.runInUIThread. The authorization
     * callbacks and the Volley error listeners in this package send their failures here.
     */
    public final void notifyError(VolleyError error, CallBackErrorListener errorListener) {
        ThreadUtils.runInUIThread(new UiThreadErrorTask(errorListener, error));
    }

    // 未登录时先登录再执行
    public final void runAfterLogin(Runnable runnable) {
        IUserService userService = ModuleService.getService(IUserService.class);

        // If no IUserService is registered, the runnable is not run and neither listener is
        // called.
        if (userService != null) {
            WxUserLoginResult loginInfo = userService.getWxUserInfo();
            // A login result without a user id counts as logged out; the runnable is handed to
            // both the success listener and the error listener of loginByAdHead.
            if (loginInfo == null || loginInfo.getUserId() == null) {
                userService.loginByAdHead(new LoginRunnableListener(runnable), new RunnableErrorListener(runnable));
            } else {
                runnable.run();
            }
        }
    }

    /**
     * Shared end of the typed withdrawal flow, called by the WeChat and Alipay authorization
     * callbacks; it sends the request at once, without the login check of runAfterLogin.
     */
    public final void withdrawApplyWithdrawId2(final int type, final String userId,
                                               final String params,
                                               final CallBackListener<CommonResp> listener, final CallBackErrorListener errorListener) {
        // Responses and errors are wrapped in CoinResponseListener2 and CoinErrorListener, the
        // same wrappers the untyped WeChat path uses.
        withdrawNetController.withdrawApplyWithdrawId(type, userId, params, new CoinResponseListener2(this, errorListener, listener), new CoinErrorListener(this, errorListener));
    }
}
