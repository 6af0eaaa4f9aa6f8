/*
 * Fields are public and also have accessors, so code can skip the setters; the accessors add no
 * checks. bindWeixinFlag starts false and the strings start null until set.
 */
package com.lorvaria.base.bean.mine.account;

/** The logged-in user, kept as JSON in MMKV by the account service. */
public class UserInfoBean {

    /**
     * The two tokens are separate values; setting one leaves the other unchanged.
     */
    public String accessToken;
    public String wxAccessToken;
    public String headImgUrl;
    public String weixinName;
    public boolean bindWeixinFlag;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWxAccessToken() {
        return wxAccessToken;
    }

    public void setWxAccessToken(String wxAccessToken) {
        this.wxAccessToken = wxAccessToken;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }
}
