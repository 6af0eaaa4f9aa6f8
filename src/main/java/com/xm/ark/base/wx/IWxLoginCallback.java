package com.xm.ark.base.wx;

/**
 * 宿主提供的微信登录回调
 */
public interface IWxLoginCallback {
}
