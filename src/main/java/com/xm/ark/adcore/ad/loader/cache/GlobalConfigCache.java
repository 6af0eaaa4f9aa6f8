/*
 * Wraps a GlobalConfigBean with the time it was saved, so callers can use isExpired to decide
 * whether to fetch it again.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

import java.io.Serializable;

/**
 * 全局配置缓存的有效期
 */
public class GlobalConfigCache implements Serializable {

    public long saveTime;
    public long expireTime;
    public GlobalConfigBean config;

    public GlobalConfigCache() {
    }

    /** 与 AdWorker 一样，12 小时后重新拉取 */
    public GlobalConfigCache(GlobalConfigBean config) {
        this.config = config;
        this.saveTime = System.currentTimeMillis();
        this.expireTime = 43200000L;
    }

    /**
     * The comparison is strict: saved at 0, the cache is still valid at 43200000 and expired at
     * 43200001. The no-argument constructor leaves both times at 0, so such an object reads as
     * expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - saveTime > expireTime;
    }
}
