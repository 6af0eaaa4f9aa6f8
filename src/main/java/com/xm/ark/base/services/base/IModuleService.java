/*
 * ModuleService calls init with the Application, either at creation or later from its own init.
 */
package com.xm.ark.base.services.base;

import android.app.Application;

/**
 * 由 ModuleService 创建并初始化的模块服务
 */
public interface IModuleService {
    void init(Application application);
}
