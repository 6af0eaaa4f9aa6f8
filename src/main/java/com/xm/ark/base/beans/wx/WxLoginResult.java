/*
 * Carries the outcome of an authorize step: a result code, an error message, two id strings and an
 * optional nested UserInfo with a nickname and an icon address. It and UserInfo are Serializable,
 * so the whole result can be passed along at once. userInfo stays null unless set, so readers must
 * check it before use.
 */
package com.xm.ark.base.beans.wx;

import java.io.Serializable;

/**
 * 微信授权登录结果
 */
public class WxLoginResult implements Serializable {

    /**
     * Defaults to 0, so an unset result can't be told apart from a code of 0.
     */
    private int resultCode;
    private String errMsg;
    private String openId;
    private String unionId;
    private UserInfo userInfo;

    public int getResultCode() { return resultCode; }
    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public String getErrMsg() { return errMsg; }
    public void setErrMsg(String errMsg) { this.errMsg = errMsg; }
    public String getOpenId() { return openId; }
    public void setOpenId(String openId) { this.openId = openId; }
    public String getUnionId() { return unionId; }
    public void setUnionId(String unionId) { this.unionId = unionId; }
    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo userInfo) { this.userInfo = userInfo; }

    /**
     * Nested and static, so it can be built and serialized without an enclosing result.
     */
    public static class UserInfo implements Serializable {
        private String nickName;
        private String iconUrl;

        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getIconUrl() { return iconUrl; }
        public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    }
}
