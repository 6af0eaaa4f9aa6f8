/*
 * Base for loaders that keep a lifecycle and the observer registered on it, so subclasses can
 * detach through one shared call.
 */
package com.xm.ark.adcore.ad.loader;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/**
 * 广告源加载器的基类：持有所绑定页面生命周期的观察者，广告关闭或销毁时解除
 */
public abstract class LifeCycleLoader {

    protected Lifecycle lifecycle;
    protected LifecycleObserver observer;

    /**
     * Clears both fields even when only one was set, so a repeated call does nothing further.
     */
    public void removeObserver() {
        if (lifecycle != null && observer != null) {
            lifecycle.removeObserver(observer);
        }
        lifecycle = null;
        observer = null;
    }
}
