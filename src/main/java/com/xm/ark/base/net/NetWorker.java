/*
 * Keeps one Volley queue for the process.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的 Volley 请求队列
 */
public class NetWorker {

    private static RequestQueue requestQueue;

    /**
     * Synchronized so that concurrent first calls create only one queue. The queue is built from
     * the application context, so no activity is kept alive by it.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
