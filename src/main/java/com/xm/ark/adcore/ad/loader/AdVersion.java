/*
 * Holds an immutable pair of a numeric version code and its display name, set once in the
 * constructor and read through the getters.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 广告平台组件需要的最低版本
 */
public class AdVersion {
    private final int targetCode;
    private final String targetName;

    public AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
