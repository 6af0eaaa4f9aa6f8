package com.xm.ark.adcore.config;

/**
 * 配置请求回调
 */
public interface IConfigCallback {
}
