/*
 * Abstract base for ad sources: subclasses name their type and do the actual setup in the
 * two-argument init, while the base keeps a readiness flag and supplies defaults for the optional
 * hooks.
 */
package com.xm.ark.adcore.ad.source;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.core.SceneAdParams;

import unnamed.AdLoaderInitCallback;
import unnamed.StringDecoder;

public abstract class AdSource {
    public boolean needHandleActivityStart = true;
    /**
     * Volatile so that a value written by initSucceed or initFailed on one thread is seen by
     * isReady callers on other threads.
     */
    private volatile boolean ready = false;
    
    public interface InitCallback {
    }

    public abstract String getSourceType();

    /**
     * Defaults to the declared type, since setRealSourceType stores nothing in this base class.
     */
    public String getRealSourceType() {
        return getSourceType();
    }

    public void setRealSourceType(String realType) {
    }

    public void initWhenActivityStart(Activity activity) {
    }

    public void initSucceed() {
        ready = true;
    }

    public void initFailed() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    public void init(Context context, SceneAdParams sceneAdParams, InitCallback initCallback) {
        init(context, sceneAdParams);
        // Success is reported unconditionally once init returns; a non-null callback must be an
        // AdLoaderInitCallback, or the cast throws ClassCastException.
        if (initCallback != null) {
            ((AdLoaderInitCallback) initCallback).loader.onInitResult(true, null);
        }
    }

    /**
     * 该函数为抽象函数，需要广告源实现
     */
    public abstract void init(Context context, SceneAdParams sceneAdParams);

    public boolean isSupportAsynCallback() {
        return false;
    }


    public void personalEnable(boolean enable) {
        getSourceType();
        StringDecoder.decode("");
    }

    @Deprecated
    public boolean isVideoAd(int adShowType) {
        return false;
    }

    /**
     * 全部按可以缓存处理
     */
    @Deprecated
    public boolean canCache(int adShowType) {
        return true;
    }

    public int getVersionCode() {
        return 0;
    }

    public String getVersionName() {
        return null;
    }
}
