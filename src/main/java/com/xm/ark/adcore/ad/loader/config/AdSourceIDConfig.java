package com.xm.ark.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * 后台下发的单个广告源的 id 配置
 */
public class AdSourceIDConfig implements Serializable {
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
