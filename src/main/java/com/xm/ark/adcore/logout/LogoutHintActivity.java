/*
 * Shows a page while the account is being logged out and lets the user cancel it. The cancel
 * button sends a request with an empty JSON body through SecurityNetRequest, and the response and
 * error go to LogoutResponseListener and LogoutErrorListener, which both receive this activity. A
 * static weak reference tracks the newest instance, so notifyLogout can close it from elsewhere
 * without keeping it alive. Back presses are ignored, so the page closes only through finish.
 */
package com.xm.ark.adcore.logout;

import android.content.Intent;
import android.os.Bundle;

import com.xm.ark.R;
import com.xm.ark.base.BaseActivity;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.SecurityNetRequest;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import unnamed.LogoutErrorListener;
import unnamed.LogoutResponseListener;
import unnamed.StringDecoder;

/**
 * 账号注销中的提示页：可取消注销，取消成功后继续之前的启动流程
 */
public class LogoutHintActivity extends BaseActivity {

    /**
     * These flags start the page in a new task; if a copy already exists in the stack, it is
     * brought forward and every activity above it is cleared.
     */
    public static final int launchFlag = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP;

    /**
     * Only the newest instance is held here, and weakly, so a destroyed page can still be
     * collected.
     */
    private static WeakReference<LogoutHintActivity> current;

    /**
     * 注销已完成：关闭提示页
     */
    public static void notifyLogout() {
        LogoutHintActivity activity = current != null ? current.get() : null;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before the layout so that notifyLogout can reach this page; a later instance
        // replaces it.
        current = new WeakReference<>(this);
        setContentView(R.layout.scenead_logout_hint_layout);
        findViewById(R.id.logout_hint_cancel).setOnClickListener(v -> cancelLogout());
    }

    private void cancelLogout() {
        // The anonymous controller only supplies getFunName; its context and getUrl then build the
        // request below.
        BaseNetController controller = new BaseNetController(this) {
            @Override
            public String getFunName() {
                return StringDecoder.decode("");
            }
        };
        SecurityNetRequest.requestBuilder(controller.mContext).Url(controller.getUrl(StringDecoder.decode("")))
                .Json(new JSONObject()).Success(new LogoutResponseListener(this))
                .Fail(new LogoutErrorListener(this)).Method(1).build().request();
    }

    @Override
    public void onBackPressed() {
        // 注销处理中，屏蔽返回
    }
}
