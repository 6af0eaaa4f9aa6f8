/*
 * A fluent withdrawal request: newRequest, success and fail each return the IWithdraw so the calls
 * can be chained, then withdraw or another starter sends it. Success delivers a JSONObject and
 * failure a WithdrawError.
 */
package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * 提现请求：设置回调后发起
 */
public interface IWithdraw {
    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> listener);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int withdrawId, double withdrawMoney, int withdrawType);

    void customizeWithdrawApply(String redPacketId, int withdrawId, double withdrawMoney, int withdrawType);
}
