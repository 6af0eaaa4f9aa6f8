/*
 * Serializable holder of a user's coin total and today's coins, nested in UserInfoBean; both stay
 * 0 until set.
 */
package com.xm.ark.base.common.account;

import java.io.Serializable;

/**
 * 用户金币
 */
public class CoinBean implements Serializable {

    private int coin;
    private int todayCoin;

    public int getCoin() { return coin; }
    public void setCoin(int coin) { this.coin = coin; }
    public int getTodayCoin() { return todayCoin; }
    public void setTodayCoin(int todayCoin) { this.todayCoin = todayCoin; }
}
