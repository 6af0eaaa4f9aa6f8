/*
 * Gathers app settings behind one lazily created singleton. Most getters read MMKV keys on every
 * call, so they always see the latest stored value. cache holds objects only for the current run,
 * and isHideAllAd combines two AdFlags values.
 */
package com.lorvaria.cleaner.utils;

import com.lorvaria.cleaner.module.home.index.bean.HomeDataBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdFlags;
import unnamed.MmkvStore2;
import unnamed.SpConfigKt;

/**
 * The app's common settings.
 */
public class CommonSettingConfig {

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a
     * half-built instance.
     */
    private static volatile CommonSettingConfig instance;

    public static CommonSettingConfig getInstance() {
        if (instance == null) {
            synchronized (CommonSettingConfig.class) {
                if (instance == null) {
                    // Only the first thread through the lock creates the instance; the inner check
                    // stops a second one.
                    instance = new CommonSettingConfig();
                }
            }
        }
        return instance;
    }

    /**
     * The live-wallpaper picker has been offered (first start); it is not offered again.
     */
    public void markWallpaperRequested() {
        SpConfigKt.setSetWallpaper(true);
    }

    /**
     * Re-reads the settings after a page has changed them; every getter reads the store, so no
     * copy is held to drop.
     */
    public void refresh() {
    }

    /**
     * The memory percentage the resident notification shows (0 before one is drawn).
     */
    public int getRandomPercent() {
        // Returns 0 while nothing has been stored under the key.
        return MmkvStore2.getInt("KEY_NOTIFY_RANDOM_PERCENT", 0);
    }

    /**
     * The result page's floating entry hides while the page scrolls: on unless a page turned it off.
     */
    public boolean isEnabled() {
        // Defaults to true when the key has never been written.
        return MmkvStore2.getBoolean("KEY_RESULT_FLOAT_HIDE_ON_SCROLL", true);
    }

    public void setRandomPercent(int percent) {
        MmkvStore2.putInt("KEY_NOTIFY_RANDOM_PERCENT", percent);
    }

    /**
     * The reward-video tip's style: the new one shows the tip a moment after the video, the old one
     * shows it at once and hides it after a while.
     */
    public boolean isNewAdTipStyle() {
        // Defaults to false, which means the old style, when the key is absent.
        return MmkvStore2.getBool("KEY_NEW_AD_TIP_STYLE", false);
    }

    /** Values kept for this run, by key (the phone-speed task under {@link #phoneSpeedTaskKey}). */
    public final Map<String, Object> cache = new ConcurrentHashMap<>();
    public final String phoneSpeedTaskKey = "KEY_PHONE_SPEED_TASK";

    public HomeDataBean.PhoneSpeedTask getPhoneSpeedTask() {
        // Returns null when nothing is cached under the key, and a value of another type would
        // throw a ClassCastException. ConcurrentHashMap also rejects null values, so a null can
        // never be stored here.
        return (HomeDataBean.PhoneSpeedTask) cache.get(phoneSpeedTaskKey);
    }

    /** Members see no ads. */
    public boolean isHideAllAd() {
        // Both flags must be true; a member whose hideAdsForVip flag is off still sees ads.
        return AdFlags.isVip && AdFlags.hideAdsForVip;
    }
}
