/*
 * Holds the user id from the login result; it stays null until set.
 */
package com.xm.ark.base.beans.ali;

import java.io.Serializable;

/**
 * 支付宝授权登录结果
 */
public class AliLoginResult implements Serializable {
    private String aliUserId;

    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
}
