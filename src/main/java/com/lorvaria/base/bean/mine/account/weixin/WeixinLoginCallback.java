/*
 * Same three outcomes as the other login callback, but completion carries a WeixinLoginBean.
 */
package com.lorvaria.base.bean.mine.account.weixin;

public interface WeixinLoginCallback {

    void onComplete(WeixinLoginBean bean);

    void onError(String msg);

    void onCancel();
}
