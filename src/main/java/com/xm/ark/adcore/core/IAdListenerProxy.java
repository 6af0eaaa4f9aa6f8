package com.xm.ark.adcore.core;

/**
 * 包装了宿主监听的监听
 */
public interface IAdListenerProxy extends IAdListener2 {
    IAdListener getSourceListener();
}
