package com.xm.ark.base.wx;

import java.io.Serializable;

/**
 * 待绑定到账号的微信用户信息
 */
public class WxUserInfo implements Serializable {
}
