/*
 * Opens the MMKV instance for the given id in multi-process mode, so several processes share one
 * store.
 */
package com.xm.ark.base.utils;

import com.tencent.mmkv.MMKV;

/**
 * 按 id 取多进程共享的 MMKV 存储
 */
public class MMKVUtils {

    public static MMKV mmkvWithID(String id) {
        return MMKV.mmkvWithID(id, MMKV.MULTI_PROCESS_MODE);
    }
}
