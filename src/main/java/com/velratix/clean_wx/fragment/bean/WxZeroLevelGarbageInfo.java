/*
 * Mutable top-level row of the WeChat junk list, holding one category or time period. The
 * BaseRecyclerViewAdapterHelper expandable base lets it expand into WxOneLevelGarbageInfo
 * children. It reports item type 0 and level 0, which separates it from the type 1 children.
 */
package com.velratix.clean_wx.fragment.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;

import java.util.List;

import unnamed.JunkCleanItem;

/** 微信垃圾第一层：一类垃圾（或一个时间段）及其下的各项 */
public class WxZeroLevelGarbageInfo extends AbstractExpandableItem<WxOneLevelGarbageInfo> implements JunkCleanItem {
    private String title = "";
    private int icon;
    private long junkSize;
    /**
     * Null until set. This class stores it only here and never passes it to the base class's
     * expandable sub items, so filling it does not by itself give the row children to expand.
     */
    private List<WxOneLevelGarbageInfo> subList;
    private String fileType = "";
    private boolean nsvListIsVisible;
    /**
     * A field of this class alone, kept apart from the expanded state that AbstractExpandableItem
     * tracks for itself.
     */
    private boolean expansion;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public long getJunkSize() { return junkSize; }
    public void setJunkSize(long junkSize) { this.junkSize = junkSize; }
    public List<WxOneLevelGarbageInfo> getSubList() { return subList; }
    public void setSubList(List<WxOneLevelGarbageInfo> subList) { this.subList = subList; }
    public String getFileType() { return fileType; }
    public void setFileType(String fileType) { this.fileType = fileType; }
    public boolean isNsvListIsVisible() { return nsvListIsVisible; }
    public void setNsvListIsVisible(boolean visible) { this.nsvListIsVisible = visible; }
    public boolean isExpansion() { return expansion; }
    public void setExpansion(boolean expansion) { this.expansion = expansion; }

    @Override
    public int getItemType() { return 0; }

    /**
     * Level 0 marks the outermost level of the expandable list.
     */
    @Override
    public int getLevel() { return 0; }
}
