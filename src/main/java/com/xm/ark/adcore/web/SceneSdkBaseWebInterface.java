/*
 * Receives calls from page JavaScript through dsbridge, which arrive on a WebView background
 * thread, and moves each one onto the main thread. Most methods read an optional flag or number
 * from a JSONObject argument and post a ContainerAction through onContainer. When that action
 * runs, it is dropped if destroy has already run or the weakly held container is gone. Reward
 * views and payment go to separate runnables, which receive this interface, the parsed
 * AdModuleExcitationBean or JSON, and the dsbridge completion handler. destroy marks the instance
 * dead and removes everything still queued.
 */
package com.xm.ark.adcore.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.BaseWebInterface;
import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

import java.util.UUID;

import unnamed.PayTask;
import unnamed.RewardViewRunnable;
import unnamed.ShowRewardTask;
import wendu.dsbridge.CompletionHandler;

/**
 * SDK 网页容器的 JS 接口（dsbridge）：页面控制交给容器执行
 */
public class SceneSdkBaseWebInterface extends BaseWebInterface {
    /**
     * Random for each instance and fixed for its lifetime.
     */
    private final String uniqueFlag = UUID.randomUUID().toString();
    /**
     * Posting here moves page calls onto the main thread; destroy empties its queue.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only by destroy and never cleared; onContainer checks it when each action runs.
     */
    public boolean destroyed;

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        super(context, webView, container);
    }

    /**
     * 区分同时存在的多个网页，只有前台页面接收消息
     */
    public String getUniqueFlag() {
        return uniqueFlag;
    }

    public void destroy() {
        destroyed = true;
        // A null token removes every pending runnable, including reward and pay tasks that have
        // not run yet.
        mainHandler.removeCallbacksAndMessages(null);
    }

    private interface ContainerAction {
        void run(IBaseWebViewContainer container);
    }

    /**
     * The container is looked up when the action runs, not when it is posted, so an action queued
     * before the page goes away is skipped.
     */
    private void onContainer(final ContainerAction action) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                IBaseWebViewContainer container = getContainer();
                if (!destroyed && container != null) {
                    action.run(container);
                }
            }
        });
    }

    /**
     * Only a JSONObject whose "enable" is true counts; a missing key or any other argument type
     * gives false.
     */
    private static boolean enable(Object data) {
        return data instanceof JSONObject && ((JSONObject) data).optBoolean("enable", false);
    }

    @JavascriptInterface
    public void close(Object data) {
        onContainer(IBaseWebViewContainer::close);
    }

    @JavascriptInterface
    public void enableOnBackpressed(Object data) {
        // The flag is read on the calling thread, so the posted lambda captures a plain value.
        final boolean enable = enable(data);
        onContainer(c -> c.enableOnBackPressed(enable));
    }

    @JavascriptInterface
    public void showLoadingPage(Object data) {
        onContainer(IBaseWebViewContainer::showLoadingPage);
    }

    @JavascriptInterface
    public void hideLoadingPage(Object data) {
        onContainer(IBaseWebViewContainer::hideLoadingPage);
    }

    @JavascriptInterface
    public void enablePullToRefresh(Object data) {
        final boolean enable = enable(data);
        onContainer(c -> c.enablePullToRefresh(enable));
    }

    @JavascriptInterface
    public void onRefreshComplete(Object data) {
        onContainer(IBaseWebViewContainer::onRefreshComplete);
    }

    @JavascriptInterface
    public void pullToRefresh(Object data) {
        onContainer(IBaseWebViewContainer::pullToRefresh);
    }

    @JavascriptInterface
    public void enableReloadWhenLogin(Object data) {
        final boolean enable = enable(data);
        onContainer(c -> c.enableReloadWhenLogin(enable));
    }

    @JavascriptInterface
    public void enableOnResumeOnPause(Object data) {
        final boolean enable = enable(data);
        onContainer(c -> c.enableOnResumeOnPause(enable));
    }

    @JavascriptInterface
    public void reload(Object data) {
        onContainer(IBaseWebViewContainer::reload);
    }

    @JavascriptInterface
    public void updateTipStatus(Object data) {
        // Defaults to 0 when the argument is not a JSONObject or has no tipType.
        final int tipType = data instanceof JSONObject ? ((JSONObject) data).optInt("tipType") : 0;
        onContainer(c -> c.updateTipStatus(tipType));
    }

    @JavascriptInterface
    public void setActionButtons(Object data) {
        // String.valueOf turns a null argument into the text "null".
        final String buttons = String.valueOf(data);
        onContainer(c -> c.setActionButtons(buttons));
    }

    @JavascriptInterface
    public void showRewardView(Object data) {
        // Parsed on the calling thread and posted directly rather than through onContainer;
        // destroy still removes it if it has not run yet.
        mainHandler.post(new RewardViewRunnable(this, JSON.parseObject(String.valueOf(data), AdModuleExcitationBean.class)));
    }

    @JavascriptInterface
    public void showExitRewardView(Object data) {
        mainHandler.post(new ShowRewardTask(this, JSON.parseObject(String.valueOf(data), AdModuleExcitationBean.class)));
    }

    @JavascriptInterface
    public void wechatPay(Object data, CompletionHandler handler) {
        // Any argument that is not a JSONObject becomes an empty one, so PayTask always gets an
        // object; the handler carries the result back to the page.
        mainHandler.post(new PayTask(this, data instanceof JSONObject ? (JSONObject) data : new JSONObject(), handler));
    }
}
