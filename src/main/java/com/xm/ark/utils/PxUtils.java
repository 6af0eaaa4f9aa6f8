package com.xm.ark.utils;

/**
 * dp 与 px 换算，同 {@link com.xm.ark.adcore.utils.graphics.PxUtils}
 */
public class PxUtils extends com.xm.ark.adcore.utils.graphics.PxUtils {
}
