/*
 * A service locator that maps interface names to implementation class names, builds each instance
 * by reflection on first request, and caches it per interface. getService checks the cache first,
 * then the name table. It then creates the instance with its no-arg constructor and calls init if
 * an Application has already been stored. init stores a new Application and re-initialises every
 * cached service with it. register swaps the name and drops the cached instance, so the next
 * lookup builds the new class. Every method synchronizes on the class, which guards both maps.
 */
package com.xm.ark.base.services;

import android.app.Application;

import com.xm.ark.base.services.base.IModuleService;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块服务注册表：接口 -> 实现类，首次获取时创建并初始化
 */
public class ModuleService {

    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Application application;

    static {
        IMPLEMENTATIONS.put(IUserService.class.getName(), "com.xm.ark.common.UserService");
        IMPLEMENTATIONS.put(IModuleSceneAdService.class.getName(), "com.xm.ark.adcore.core.SceneAdModuleService");
        IMPLEMENTATIONS.put(ISdkConfigService.class.getName(), "com.xm.ark.adcore.config.SdkConfigService");
        IMPLEMENTATIONS.put(ISupportService.class.getName(), "com.xm.ark.support.SupportService");
        IMPLEMENTATIONS.put(IAliSdkService.class.getName(), "com.xm.ark.support.commonsdk.aliapi.AliSdkService");
        IMPLEMENTATIONS.put(IWeChatService.class.getName(), "com.xm.ark.support.commonsdk.wxapi.WeChatService");
    }

    public static synchronized void init(Application app) {
        application = app;
        for (Object service : SERVICES.values()) {
            if (service instanceof IModuleService) {
                ((IModuleService) service).init(app);
            }
        }
    }

    /**
     * 注册（或替换）一个接口的实现类
     */
    public static synchronized void register(Class<?> serviceClass, String implClassName) {
        IMPLEMENTATIONS.put(serviceClass.getName(), implClassName);
        SERVICES.remove(serviceClass);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> serviceClass) {
        Object service = SERVICES.get(serviceClass);
        if (service == null) {
            String implName = IMPLEMENTATIONS.get(serviceClass.getName());
            if (implName == null) {
                return null;
            }
            try {
                service = Class.forName(implName).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                // Any failure, such as a missing class or a constructor that cannot be called,
                // gives null and caches nothing, so the next call tries again.
                return null;
            }
            if (service instanceof IModuleService && application != null) {
                ((IModuleService) service).init(application);
            }
            SERVICES.put(serviceClass, service);
        }
        return (T) service;
    }
}
