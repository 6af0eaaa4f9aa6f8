package com.xm.ark.adcore.ad.loader.cache;

import java.io.Serializable;

/**
 * 全局配置缓存的有效期
 */
public class GlobalConfigCache implements Serializable {

    public long saveTime;
    public long expireTime;

    public boolean isExpired() {
        return System.currentTimeMillis() - saveTime > expireTime;
    }
}
