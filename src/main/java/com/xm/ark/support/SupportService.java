/*
 * Carries out ISupportService. The agreement and policy pages open as web pages through
 * FunctionEntrance.launchWebPage, using URLs from AdSdkManager.sceneParams. The withdraw page and
 * the GeneralWinningDialog are started through start, which adds NEW_TASK when the context is not
 * an Activity. For the automatic reward dialog, one private SharedPreferences file holds one
 * timestamp per module name: needShowPlayEndDialog reads it and recordLastAutoShowRewardDialogTime
 * writes it.
 */
package com.xm.ark.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.support.functions.WinningDialog.GeneralWinningDialog;
import com.xm.ark.support.functions.withdraw.WithdrawActivity;

import unnamed.AdSdkManager;

/**
 * ISupportService 的实现：协议页、提现页、通用奖励弹窗
 */
public class SupportService extends BaseModuleService implements ISupportService {
    private static final String PREFS_NAME = "scenesdk_support";

    @Override
    public void launchAgreementPage(Context context) {
        // The URL is read on every call, so a later change to sceneParams applies to the next
        // launch.
        FunctionEntrance.launchWebPage(context, AdSdkManager.sceneParams.getAgreementPageUrl());
    }

    @Override
    public void launchPolicyPage(Context context) {
        FunctionEntrance.launchWebPage(context, AdSdkManager.sceneParams.getPolicyPageUrl());
    }

    @Override
    public void launchWithdrawActivity(Context context) {
        start(context, new Intent(context, WithdrawActivity.class));
    }

    @Override
    public void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdRequest request) {
        // It runs from the application context, so start always adds NEW_TASK here.
        Context context = getApplicationContext();
        Intent intent = new Intent(context, GeneralWinningDialog.class);
        // The bean travels to the dialog as fastjson text under CONFIG_STRING.
        intent.putExtra(GeneralWinningDialog.CONFIG_STRING, JSON.toJSONString(bean));
        start(context, intent);
    }

    @Override
    public void LaunchGeneralDialog(Context context, int codeId, String key, SceneAdPath adPath) {
        Intent intent = new Intent(context, GeneralWinningDialog.class);
        // The dialog receives the JSON of a newly created GeneralWinningDialogBean.
        intent.putExtra(GeneralWinningDialog.CONFIG_STRING, JSON.toJSONString(new GeneralWinningDialogBean()));
        start(context, intent);
    }

    /**
     * 播放结束的奖励弹窗每个模块每天自动弹一次
     */
    @Override
    public boolean needShowPlayEndDialog(AdModuleExcitationBean bean) {
        if (bean == null) {
            return false;
        }
        // The key is the module name, which must match the name later passed to
        // recordLastAutoShowRewardDialogTime. A module never recorded reads 0, which is not today,
        // so the dialog shows.
        long last = prefs().getLong(bean.getModuleName(), 0);
        // isToday uses the device's local day. A record made at 23:59 therefore allows the dialog
        // again at 00:00.
        return !DateUtils.isToday(last);
    }

    @Override
    public void recordLastAutoShowRewardDialogTime(String moduleName) {
        // This stores the current time for the module. apply writes to disk in the background,
        // while the value reads back at once.
        prefs().edit().putLong(moduleName, System.currentTimeMillis()).apply();
    }

    private SharedPreferences prefs() {
        // getSharedPreferences is called on every use with the same name and mode, so every caller
        // reads and writes one file.
        return getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void start(Context context, Intent intent) {
        // Android refuses to start an activity from a non-Activity context without NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
