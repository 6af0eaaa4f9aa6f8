/*
 * Serializable user profile with a coin holder, cash balance, WeChat nickname and avatar address,
 * and a WeChat-bound flag. The reference fields stay null until set, and the flag defaults to
 * false.
 */
package com.xm.ark.base.common.account;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户信息（金币、余额、微信绑定）
 */
public class UserInfoBean implements Serializable {

    private CoinBean userCoin;
    /**
     * BigDecimal keeps the balance as an exact decimal, so an amount such as 0.10 is not rounded
     * the way a double would round it.
     */
    private BigDecimal balance;
    private String weixinName;
    private String headImgUrl;
    private boolean bindWeixinFlag;

    public CoinBean getUserCoin() { return userCoin; }
    public void setUserCoin(CoinBean userCoin) { this.userCoin = userCoin; }
    public BigDecimal getBalance() { return balance; }
    public void setBalance(BigDecimal balance) { this.balance = balance; }
    public String getWeixinName() { return weixinName; }
    public void setWeixinName(String weixinName) { this.weixinName = weixinName; }
    public String getHeadImgUrl() { return headImgUrl; }
    public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
}
