/*
 * Declares config fetching and the per-Context ad show and click counters. requestConfigIfNone
 * reports through an ICommonRequestListener of Boolean, and requestConfig reports through
 * IConfigCallback.
 */
package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.adcore.config.IConfigCallback;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.base.IModuleService;

/**
 * SDK 配置服务
 */
public interface ISdkConfigService extends IModuleService {
    String getCity();
    void requestConfig(Context context, IConfigCallback configCallback);
    void requestConfigIfNone(Context context, ICommonRequestListener<Boolean> listener);
    int getAdClickTimes(Context context);
    int getAdShowTimes(Context context);
}
