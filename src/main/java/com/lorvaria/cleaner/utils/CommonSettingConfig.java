package com.lorvaria.cleaner.utils;

import unnamed.SpConfigKt;

/**
 * The app's common settings.
 */
public class CommonSettingConfig {

    private static volatile CommonSettingConfig instance;

    public static CommonSettingConfig getInstance() {
        if (instance == null) {
            synchronized (CommonSettingConfig.class) {
                if (instance == null) {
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
}
