/*
 * Three outcomes of a login attempt: completion with a result string, error with a message, or
 * cancel.
 */
package com.lorvaria.base.bean.mine.account.weixin;

public interface AliPayLoginCallback {

    void onComplete(String result);

    void onError(String msg);

    void onCancel();
}
