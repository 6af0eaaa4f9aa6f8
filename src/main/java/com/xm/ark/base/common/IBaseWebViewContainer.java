/*
 * Defines what a page or widget hosting the SDK's web content offers to the page's script bridge:
 * the host activity, ad containers, loading UI, reward popups, reload, refresh and close control,
 * and switches that decide which lifecycle, back-press, login and pull-to-refresh events reach the
 * page.
 */
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

/**
 * 承载 SDK 网页的容器（页面或控件），供网页的 JS 接口操作
 */
public interface IBaseWebViewContainer {
    Activity getActivity();

    ViewGroup getNativeAdGroup();

    ViewGroup getBannerContainer();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showLoadingPage();

    void hideLoadingPage();

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);

    void reload();

    void pullToRefresh();

    void onRefreshComplete();

    void updateTipStatus(int status);

    void setActionButtons(String buttons);

    void close();

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enablePullToRefresh(boolean enable);
}
