/*
 * Holds the user record from the server login: ids, profile text, location details, two long time
 * values, two binding flags and an ali user id. It is a plain Serializable holder with no checks.
 * Strings stay null, longs 0 and flags false whenever the data omits them.
 */
package com.xm.ark.base.beans.wx;

import java.io.Serializable;

/**
 * 服务端登录（按设备/微信）返回的用户信息
 */
public class WxUserLoginResult implements Serializable {

    private String userId;
    private String deviceId;
    private String nickName;
    private String iconUrl;
    private String currentCity;
    private String currentIp;
    /**
     * Both time values are longs whose unit is not fixed here; 0 means unset.
     */
    private long currentTimeStamp;
    private long ctime;
    /**
     * Boolean getters use the is prefix, so the bean property names stay bindWeixinFlag and
     * bindAliFlag when mapped to JSON.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * Shares a name with AliLoginResult's field, but nothing here copies one into the other.
     */
    private String aliUserId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getCurrentCity() { return currentCity; }
    public void setCurrentCity(String currentCity) { this.currentCity = currentCity; }
    public String getCurrentIp() { return currentIp; }
    public void setCurrentIp(String currentIp) { this.currentIp = currentIp; }
    public long getCurrentTimeStamp() { return currentTimeStamp; }
    public void setCurrentTimeStamp(long currentTimeStamp) { this.currentTimeStamp = currentTimeStamp; }
    public long getCtime() { return ctime; }
    public void setCtime(long ctime) { this.ctime = ctime; }
    public boolean isBindWeixinFlag() { return bindWeixinFlag; }
    public void setBindWeixinFlag(boolean bindWeixinFlag) { this.bindWeixinFlag = bindWeixinFlag; }
    public boolean isBindAliFlag() { return bindAliFlag; }
    public void setBindAliFlag(boolean bindAliFlag) { this.bindAliFlag = bindAliFlag; }
    public String getAliUserId() { return aliUserId; }
    public void setAliUserId(String aliUserId) { this.aliUserId = aliUserId; }
}
