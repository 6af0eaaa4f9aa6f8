/*
 * Public fields only, no accessors or checks; every field is a string and stays null until set.
 */
package com.lorvaria.base.bean.mine.account.weixin;

/** What a WeChat authorisation hands back about the user. */
public class WeixinLoginBean {

    public String uid;
    public String openid;
    public String name;
    public String iconUrl;
    public String gender;
}
