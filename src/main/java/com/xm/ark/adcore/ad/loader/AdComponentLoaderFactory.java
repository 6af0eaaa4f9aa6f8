/*
 * Finds an ad platform's AdSource by building a class name from the platform string and
 * instantiating that class through reflection. One instance per platform is kept in a concurrent
 * map, so later lookups skip reflection. createLoader then asks that source for a loader, but only
 * when the source also implements LoaderCreator.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 组件化的广告源：各广告平台的适配组件按平台名以反射加载（类 {@code com.xm.ark.adcore.ad.source.<平台>AdSource}），
 * 组件的广告源同时负责为配置项创建对应的 AdLoader
 */
public final class AdComponentLoaderFactory {

    /** 广告平台组件的广告源，同时创建该平台的加载器 */
    public interface LoaderCreator {
        AdLoader createLoader(Context context, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                              AdWorkerParams params, String sceneAdId);
    }

    /**
     * Holds only successful lookups. Failures are not stored, so a platform with no matching class
     * is retried through reflection on every call.
     */
    private static final Map<String, AdSource> SOURCES = new ConcurrentHashMap<>();

    private AdComponentLoaderFactory() {
    }

    public static AdSource tryCreateAdSource(String platform) {
        if (platform == null || platform.isEmpty()) {
            return null;
        }
        AdSource source = SOURCES.get(platform);
        if (source != null) {
            return source;
        }
        try {
            // For platform Foo this loads com.xm.ark.adcore.ad.source.FooAdSource. The class needs
            // a no-argument constructor and must be an AdSource; otherwise the catch returns null.
            Class<?> clazz = Class.forName(AdSource.class.getPackage().getName() + "." + platform + "AdSource");
            source = (AdSource) clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
        SOURCES.put(platform, source);
        return source;
    }

    public static AdLoader createLoader(AdSource source, Context context, PositionConfigBean.PositionConfigItem item,
                                        IAdListener listener, AdWorkerParams params, String sceneAdId) {
        // A null source also fails instanceof, so both null and a plain AdSource give null.
        if (!(source instanceof LoaderCreator)) {
            return null;
        }
        return ((LoaderCreator) source).createLoader(context, item, listener, params, sceneAdId);
    }
}
