/*
 * Default image-loading options that keep loaded images in both the memory cache and the disk
 * cache.
 */
package com.xm.ark.base.net.imageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 图片加载的默认选项：内存与磁盘缓存
 */
public class ImageOptionUtils {

    public static DisplayImageOptions getDefaultOption() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
