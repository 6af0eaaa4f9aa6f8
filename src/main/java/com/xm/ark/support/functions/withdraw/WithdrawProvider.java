/*
 * Adapts WithdrawOutsideController to the IWithdraw interface and adds a login step before a
 * withdrawal. Callers chain newRequest, success, fail and withdrawId to set up a request, then
 * call withdraw, withdrawTasks or customizeWithdrawApply. Both withdraw and customizeWithdrawApply
 * first need SceneAdParams with a non-empty Wx app id and secret. If IUserService reports no bound
 * account for the chosen channel, they run the Wx or Ali login and pass the request on only after
 * it succeeds. Login failures go to the listener kept in failListener, while the controller
 * receives the success listener directly.
 */
package com.xm.ark.support.functions.withdraw;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.ali.AliLoginResult;
import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.beans.wx.IWxCallback;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.services.IAliSdkService;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.withdraw.controller.IWithdraw;
import com.xm.ark.support.functions.withdraw.controller.WithdrawOutsideController;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

import unnamed.AdSdkManager;
import unnamed.StringDecoder;

public final class WithdrawProvider implements IWithdraw, IParam {

    public static WithdrawProvider create() {
        return new WithdrawProvider();
    }

    /**
     * Holds the request state; it is created from the application context with newRequest already
     * called, and every call on this provider shares it.
     */
    public final WithdrawOutsideController outsideController;

    /**
     * Kept here as well as in the controller because login failures occur before the controller is
     * called and are reported from this class.
     */
    public ResultListener<WithdrawError> failListener;

    public WithdrawProvider() {
        outsideController = new WithdrawOutsideController(AdSdkManager.getApplication2()).newRequest();
    }


    @Override
    public void customizeWithdrawApply(int withdrawType, double money, int redEnvelopeRainLevel) {
        // Same as the four-argument form, with a null value.
        customizeWithdrawApply(null, withdrawType, money, redEnvelopeRainLevel);
    }

    @Override
    public IWithdraw fail(ResultListener<WithdrawError> listener) {
        this.failListener = listener;
        outsideController.fail(listener);
        return this;
    }

    @Override
    public IWithdraw newRequest() {
        outsideController.newRequest();
        // Clearing the listener means fail must be called again after newRequest for login errors
        // to be reported.
        this.failListener = null;
        return this;
    }

    @Override
    public IWithdraw success(ResultListener<JSONObject> listener) {
        outsideController.success(listener);
        return this;
    }

    @Override
    public void withdraw() {
        SceneAdParams sceneAdParams = AdSdkManager.sceneAdParams;
        // Missing parameters stop the call with a NullPointerException before any login or
        // controller step.
        if (sceneAdParams == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        String wxAppId = sceneAdParams.getWxAppId();
        if (TextUtils.isEmpty(wxAppId)) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        String wxSecret = AdSdkManager.sceneAdParams.getWxSecret();
        if (TextUtils.isEmpty(wxSecret)) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        IUserService userService = ModuleService.getService(IUserService.class);
        // With no Wx info bound, the withdrawal waits for the login callback; with info bound, it
        // goes straight to the controller.
        if (!userService.hasBindWxInfo()) {
            AdSdkManager.loginWithWeChat(AdSdkManager.getApplication2(), new IWxCallback() {
                @Override
                public void onWxLoginAuthorizeResult(WxLoginResult result) {
                    // No result, or any non-zero result code, counts as a failed login; the error
                    // message is empty when there is no result, and the withdrawal is dropped.
                    if (result == null || result.getResultCode() != 0) {
                        if (failListener != null) {
                            failListener.onResult(new WithdrawError(result == null ? "" : result.getErrMsg()));
                        }
                        return;
                    }
                    outsideController.withdraw();
                }

                @Override
                public void loginCallback(WxUserLoginResult loginResult) {

                }
            });
        } else {
            outsideController.withdraw();
        }
    }

    @Override
    public IWithdraw withdrawId(int id) {
        // Adds the id as a parameter on the controller's current request and returns this provider
        // for chaining.
        outsideController.param(StringDecoder.decode(""), id);
        return this;
    }

    @Override
    public void withdrawTasks() {
        // Runs without the parameter and login checks that withdraw performs.
        outsideController.withdrawTasks();
    }

    @Override
    public void customizeWithdrawApply(String value, int withdrawType, double money, int redEnvelopeRainLevel) {

        SceneAdParams sceneAdParams = AdSdkManager.sceneAdParams;
        if (sceneAdParams == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        String wxAppId = sceneAdParams.getWxAppId();
        if (TextUtils.isEmpty(wxAppId)) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        String wxSecret = AdSdkManager.sceneAdParams.getWxSecret();
        if (TextUtils.isEmpty(wxSecret)) {
            throw new NullPointerException(StringDecoder.decode(""));
        }

        IUserService userService = ModuleService.getService(IUserService.class);

        // 1: 微信, 2: 支付宝
        if (withdrawType == 1) {
            if (!userService.hasBindWxInfo()) {
                AdSdkManager.loginWithWeChat(AdSdkManager.getApplication2(), new IWxCallback() {
                    @Override
                    public void onWxLoginAuthorizeResult(WxLoginResult result) {
                        if (result == null || result.getResultCode() != 0) {
                            if (failListener != null) {
                                failListener.onResult(new WithdrawError(result == null ? "" : result.getErrMsg()));
                            }
                            return;
                        }
                        outsideController.customizeWithdrawApply(value, withdrawType, money, redEnvelopeRainLevel);
                    }

                    @Override
                    public void loginCallback(WxUserLoginResult loginResult) {

                    }
                });
            } else {
                outsideController.customizeWithdrawApply(value, withdrawType, money, redEnvelopeRainLevel);
            }
        } else if (withdrawType == 2) {
            if (!userService.hasBindAliInfo()) {

                IAliSdkService aliSdkService = ModuleService.getService(IAliSdkService.class);
                // The Ali authorization needs an Activity, taken from whichever activity is on top
                // at call time.
                Activity activity = ActivityUtils.getTopActivity();
                aliSdkService.callAliLoginAuthorize(activity, true, new IAliCallback() {
                    @Override
                    public void onLoginFailure(String errorMessages) {
                        if (failListener != null) {
                            // The error string from the Ali callback is passed on unchanged; a
                            // successful login continues with the same arguments captured by this
                            // call.
                            failListener.onResult(new WithdrawError(errorMessages));
                        }
                    }

                    @Override
                    public void onLoginSuccessful(AliLoginResult result) {
                        outsideController.customizeWithdrawApply(value, withdrawType, money, redEnvelopeRainLevel);
                    }
                });
            } else {
                outsideController.customizeWithdrawApply(value, withdrawType, money, redEnvelopeRainLevel);
            }
        }
    }
}
