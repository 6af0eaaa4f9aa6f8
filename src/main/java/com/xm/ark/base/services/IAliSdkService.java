/*
 * Declares the Alipay login authorization entry point, resolved through ModuleService to the
 * registered implementation.
 */
package com.xm.ark.base.services;

import android.app.Activity;

import com.xm.ark.base.beans.ali.IAliCallback;
import com.xm.ark.base.services.base.IModuleService;

/**
 * 支付宝服务
 */
public interface IAliSdkService extends IModuleService {
    void callAliLoginAuthorize(Activity activity, boolean bind, IAliCallback callback);
}
