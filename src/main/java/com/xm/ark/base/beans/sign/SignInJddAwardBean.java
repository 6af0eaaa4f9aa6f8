/*
 * Carries one coin count from a sign-in reward; it reads 0 when unset.
 */
package com.xm.ark.base.beans.sign;

import java.io.Serializable;

/**
 * 签到金豆奖励
 */
public class SignInJddAwardBean implements Serializable {
    private int coinCount;

    public int getCoinCount() { return coinCount; }
    public void setCoinCount(int coinCount) { this.coinCount = coinCount; }
}
