/*
 * Sends the coin withdrawal request and reports its progress on the EventBus. It posts a started
 * event (1) before the network call, then either a result event (2) carrying the parsed
 * WithdrawBean or a failure event (3). One process-wide instance is built lazily from the
 * application context and owns the WithdrawNetController that sends the POST.
 */
package com.xm.ark.support.functions.withdraw.controller;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xm.ark.base.common.events.WithdrawEvent;
import com.xm.ark.base.net.NetErrorHandler;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.ark.support.functions.withdraw.data.WithdrawBean;

import org.json.JSONObject;

import unnamed.AdSdkManager;
import org.greenrobot.eventbus.EventBus;

public class WithdrawController {
    /**
     * Volatile so that the double-checked lazy init in getIns hands other threads a fully built
     * instance.
     */
    public volatile static WithdrawController instance;
    public Context context;
    public WithdrawNetController netController;

    public WithdrawController(Context context) {
        // Only the application context is kept, so the long-lived singleton does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
        this.netController = new WithdrawNetController(context.getApplicationContext());
    }

    /**
     * The context argument matters only to the call that creates the instance; later calls return
     * the existing one whatever context they pass.
     */
    public static WithdrawController getIns(Context context) {
        if (instance == null) {
            synchronized (WithdrawNetController.class) {
                if (instance == null) {
                    instance = new WithdrawController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求金币提现接口
     */
    public void withdraw() {
        final String deviceId = AdSdkManager.sceneParams.getUserIdentify();
        // Posted before the request is queued, so subscribers see state 1 even when the request
        // then fails.
        EventBus.getDefault().post(new WithdrawEvent(1));
        netController.withDraw(deviceId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response JSON is turned back into a string and parsed by fastjson into a
                // WithdrawBean.
                WithdrawBean bean = JSON.parseObject(response.toString(), WithdrawBean.class);
                EventBus.getDefault().post(new WithdrawEvent(2, bean));
                // The event above is always posted; the server message is shown as a toast only
                // when it is non-empty.
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.makeText(context, bean.getMsg(), 0).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error goes through the shared network error handler before state 3 is
                // posted.
                NetErrorHandler.handleNetError(context, error);
                EventBus.getDefault().post(new WithdrawEvent(3));
            }
        });
    }

}
