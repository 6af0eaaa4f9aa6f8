/*
 * Holds one ad source's identifiers and credentials as public fields. bidType is boxed so it can
 * stay null when unset.
 */
package com.xm.ark.adcore.ad.loader.config;

import java.io.Serializable;

/**
 * 后台下发的单个广告源的 id 配置
 */
public class AdSourceIDConfig implements Serializable {
    /** 广告平台 */
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
