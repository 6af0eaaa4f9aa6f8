/*
 * Takes a withdrawal id and returns an IWithdraw request for it.
 */
package com.xm.ark.support.functions.withdraw;

import com.xm.ark.support.functions.withdraw.controller.IWithdraw;

/**
 * 提现请求的参数
 */
public interface IParam {
    IWithdraw withdrawId(int id);
}
