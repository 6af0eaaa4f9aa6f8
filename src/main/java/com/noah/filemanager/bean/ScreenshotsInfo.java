/*
 * Immutable summary that SmartPictureActivity builds once per scan and posts to its
 * screenshotsInfo LiveData. Both fields are final and are read only through getters.
 */
package com.noah.filemanager.bean;

/** 智能相册页“截图”一栏：截图的总大小（没有截图时为空）与封面 */
public class ScreenshotsInfo {
    private final String totalFileSize;
    private final String coverPath;

    public ScreenshotsInfo(String totalFileSize, String coverPath) {
        this.totalFileSize = totalFileSize;
        this.coverPath = coverPath;
    }

    public String getTotalFileSize() {
        return totalFileSize;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
