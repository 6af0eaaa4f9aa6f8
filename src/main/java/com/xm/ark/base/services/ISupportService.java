/*
 * Declares the support module's pages and dialogs, resolved through ModuleService to the
 * registered implementation. Page launches take a Context, while showGeneralWinningDialog takes
 * the dialog bean and the ad request it belongs to.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.beans.GeneralWinningDialogBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.services.base.IModuleService;

/**
 * 支撑功能服务（协议页、提现、弹窗）
 */
public interface ISupportService extends IModuleService {

    void launchAgreementPage(Context context);

    void launchPolicyPage(Context context);

    void launchWithdrawActivity(Context context);

    void showGeneralWinningDialog(GeneralWinningDialogBean bean, SceneAdRequest request);

    void LaunchGeneralDialog(Context context, int codeId, String key, SceneAdPath adPath);

    boolean needShowPlayEndDialog(AdModuleExcitationBean bean);

    void recordLastAutoShowRewardDialogTime(String moduleName);
}
