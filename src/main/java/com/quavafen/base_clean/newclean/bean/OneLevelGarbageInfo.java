/*
 * A first-level row in an expandable list: one app or category whose children are
 * SecondLevelGarbageInfo entries. getSubItems gives the expandable-item base class the same list
 * that addSecondGarbage appends to, and getLevel reports 1 for this outer level. totalSize and the
 * checked flag are stored exactly as set: nothing here sums the children's sizes or passes the
 * checked state down to them.
 */
package com.quavafen.base_clean.newclean.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 垃圾第一层：一个应用或一个分类（系统缓存、安装包、系统垃圾…），下挂第二层垃圾。
 * 勾选即全选：isChecked 与 isAllChecked 是同一个状态。
 */
public class OneLevelGarbageInfo extends AbstractExpandableItem<SecondLevelGarbageInfo> {
    private GarbageType garbageType;
    /**
     * String fields start as empty strings rather than null until a setter runs.
     */
    private String appGarbageName = "";
    private String appPackageName = "";
    private String descp = "";
    private String garbageCatalog = "";
    private String versionName = "";
    /**
     * versionCode and totalSize default to 0, and garbageType to null, until set.
     */
    private int versionCode;
    private long totalSize;
    private boolean allChecked;
    private List<SecondLevelGarbageInfo> subGarbages = new ArrayList<>();

    public GarbageType getGarbageType() { return garbageType; }
    public void setGarbageType(GarbageType garbageType) { this.garbageType = garbageType; }
    public String getAppGarbageName() { return appGarbageName; }
    public void setAppGarbageName(String appGarbageName) { this.appGarbageName = appGarbageName; }
    public String getAppPackageName() { return appPackageName; }
    public void setAppPackageName(String appPackageName) { this.appPackageName = appPackageName; }
    public String getDescp() { return descp; }
    public void setDescp(String descp) { this.descp = descp; }
    /** 安装包等单个文件的路径 */
    public String getGarbageCatalog() { return garbageCatalog; }
    public void setGarbageCatalog(String garbageCatalog) { this.garbageCatalog = garbageCatalog; }
    public String getVersionName() { return versionName; }
    public void setVersionName(String versionName) { this.versionName = versionName; }
    public int getVersionCode() { return versionCode; }
    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }
    public long getTotalSize() { return totalSize; }
    public void setTotalSize(long totalSize) { this.totalSize = totalSize; }
    public boolean isAllChecked() { return allChecked; }
    public void setAllChecked(boolean allChecked) { this.allChecked = allChecked; }
    public boolean isChecked() { return allChecked; }
    public void setChecked(boolean checked) { this.allChecked = checked; }
    public List<SecondLevelGarbageInfo> getSubGarbages() { return subGarbages; }
    /**
     * Swaps in the given list itself, so later addSecondGarbage calls and getSubItems work on it;
     * passing null makes addSecondGarbage throw.
     */
    public void setSubGarbages(List<SecondLevelGarbageInfo> subGarbages) { this.subGarbages = subGarbages; }

    /** The folders folded out under this entry are its second-level garbages. */
    @Override
    public List<SecondLevelGarbageInfo> getSubItems() {
        // Returns the field without copying, so entries added by addSecondGarbage show up here at
        // once.
        return subGarbages;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    /**
     * Appends without checking for duplicates and without updating totalSize.
     */
    public void addSecondGarbage(SecondLevelGarbageInfo info) {
        subGarbages.add(info);
    }
}
