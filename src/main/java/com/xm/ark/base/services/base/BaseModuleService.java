/*
 * The default IModuleService, which keeps the Application passed to init; getApplicationContext
 * returns null until init has run.
 */
package com.xm.ark.base.services.base;

import android.app.Application;
import android.content.Context;

/**
 * 模块服务的基类，保存 Application
 */
public class BaseModuleService implements IModuleService {

    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }

    public Context getApplicationContext() {
        return mApplication;
    }
}
