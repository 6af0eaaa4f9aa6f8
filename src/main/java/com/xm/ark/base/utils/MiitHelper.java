/*
 * Callers pass an AppIdsUpdater and then call getDeviceIds, and the listener is told the result
 * synchronously on the calling thread.
 */
package com.xm.ark.base.utils;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 通过设备厂商的移动安全联盟接口读取 OAID。本机没有该接口，读取总是以错误码结束。
 */
public class MiitHelper {

    /** 设备不支持 OAID 接口 */
    public static final int ERROR_DEVICE_NOSUPPORT = 1008612;

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    public void getDeviceIds(Context context) {
        if (listener != null) {
            listener.OnError(ERROR_DEVICE_NOSUPPORT);
        }
    }

    public interface AppIdsUpdater {
        void OnError(int code);

        /**
         * Never called from this class.
         */
        void OnOAIDAvalid(@NonNull String oaid);
    }
}
