/*
 * Holds one double-reward request in a static slot; save replaces it, and peek reads it without
 * clearing, both locked on the class.
 */
package com.xm.ark.base.common.ad;

/**
 * 暂存下一次中奖弹窗使用的翻倍请求
 */
public class DoubleRequestSaver {

    private static IGeneralDialogDoubleRequest saved;

    public static synchronized void save(IGeneralDialogDoubleRequest request) {
        saved = request;
    }

    public static synchronized IGeneralDialogDoubleRequest peek() {
        return saved;
    }
}
