/*
 * Mutable bean for one second-level row of the WeChat junk list, either a sub-category or a single
 * file. The list adapter carries it as a JunkCleanItem of item type 1. Its String fields start as
 * empty strings, so their getters return null only if a caller stored null.
 */
package com.velratix.clean_wx.fragment.bean;

import unnamed.JunkCleanItem;

/** 微信垃圾第二层：一个子分类或一个文件 */
public class WxOneLevelGarbageInfo implements JunkCleanItem {
    private int id;
    private String title = "";
    private String appGarbageName = "";
    private String appPackageName = "";
    private String fileType = "";
    private String filePath = "";
    /**
     * Starts false, and setChecked changes only this row; no parent item or total is updated here.
     */
    private boolean checked;
    private long totalSize;
    /** 修改时间，毫秒 */
    private long time;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String name) { this.appGarbageName = name; }
    public String getAppPackageName() { return appPackageName; }
    public void setAppPackageName(String name) { this.appPackageName = name; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }

    /**
     * 1 sets these rows apart from WxZeroLevelGarbageInfo, which returns 0, so a multi-type
     * adapter can tell the two levels apart row by row.
     */
    @Override
    public int getItemType() { return 1; }
}
