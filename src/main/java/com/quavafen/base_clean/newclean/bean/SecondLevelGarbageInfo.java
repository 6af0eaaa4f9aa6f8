/*
 * A second-level entry under a OneLevelGarbageInfo: one garbage folder with its type, names, path,
 * size, file count and its own checked flag. It only holds values: strings start empty, numbers at
 * 0 and the type at null, and nothing keeps garbageSize or filesCount in step with the folder on
 * disk.
 */
package com.quavafen.base_clean.newclean.bean;

/** 垃圾第二层：一个应用下的一个垃圾文件夹（缓存、广告、安装包…） */
public class SecondLevelGarbageInfo {
    private GarbageType garbageType;
    private String garbageName = "";
    private String appGarbageName = "";
    private String packageName = "";
    private String filecatalog = "";
    /**
     * Bytes as set by the caller; the parent entry's totalSize is not updated from it here.
     */
    private long garbageSize;
    private int filesCount;
    private boolean checked;

    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
    public String getGarbageName() { return garbageName; }
    public void setGarbageName(String garbageName) { this.garbageName = garbageName; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    /** 垃圾所在的文件夹路径 */
    public String getFilecatalog() { return filecatalog; }
    public void setFilecatalog(String filecatalog) { this.filecatalog = filecatalog; }
    public long getGarbageSize() { return garbageSize; }
    public void setGarbageSize(long garbageSize) { this.garbageSize = garbageSize; }
    public int getFilesCount() { return filesCount; }
    public void setFilesCount(int filesCount) { this.filesCount = filesCount; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
