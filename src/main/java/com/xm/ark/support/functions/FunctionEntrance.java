/*
 * Static entry points to support pages. The agreement, policy and withdraw entries go through
 * ModuleService to the ISupportService, and the agreement and policy pages come back to
 * launchWebPage. The settings and feedback pages call launchWebPage directly with SDK web URLs
 * from NetSeverUtils.getWebUrl. launchWebPage puts the URL in a CommonWebViewActivity intent and
 * adds NEW_TASK when the context is not an Activity.
 */
package com.xm.ark.support.functions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.support.functions.setting.SettingBean;

import unnamed.StringDecoder;

/**
 * 支撑功能页面的入口
 */
public class FunctionEntrance {

    public static void launchAgreementPage(Context context) {
        // If ModuleService has no ISupportService, these calls fail at the call site; they do not
        // fall back to a web page.
        ModuleService.getService(ISupportService.class).launchAgreementPage(context);
    }

    public static void launchPolicyPage(Context context) {
        ModuleService.getService(ISupportService.class).launchPolicyPage(context);
    }

    public static void launchWithdrawActivity(Context context) {
        ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
    }

    /**
     * 设置页（SDK 的 H5 页面）
     */
    public static void launchSettingActivity(Context context, SettingBean settingBean) {
        // Only the context is used; the page is always the same settings URL.
        launchWebPage(context, NetSeverUtils.getWebUrl(StringDecoder.decode("")));
    }

    /**
     * 意见反馈页（SDK 的 H5 页面）
     */
    public static void launchUserFeedBackActivity(Context context) {
        launchWebPage(context, NetSeverUtils.getWebUrl(StringDecoder.decode("")));
    }

    public static void launchWebPage(Context context, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // The URL is stored under a decoded extra key, which must match the key
        // CommonWebViewActivity reads.
        intent.putExtra(StringDecoder.decode(""), url);
        // Android requires NEW_TASK when an activity is started from a non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
