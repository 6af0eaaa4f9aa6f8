/*
 * Callback for a reward-doubling request: onSuccess gets the reward, onFail a message.
 */
package com.xm.ark.base.common.ad;

/**
 * 奖励翻倍请求的结果
 */
public interface IDoubleListener {
    void onSuccess(int reward);

    void onFail(String msg);
}
