/*
 * Groups one junk type's scan output: the entries of that type and a map of sub-entries. The
 * fields are filled through setters only.
 */
package com.lorvaria.cleaner.module.home.junkclean.bean;

import com.lorvaria.cleaner.module.home.junkclean.IJunkType;

import java.util.ArrayList;
import java.util.HashMap;

/** One junk type's scan result: its entries and, per entry, its sub-entries. */
public class ScanFileBean {
    private IJunkType junkType;
    private ArrayList<JunkCleanInfo> itemList;
    /**
     * This is a raw HashMap, so the compiler does not check its key and value types.
     */
    private HashMap secondItemList;

    public void setJunkType(IJunkType junkType) { this.junkType = junkType; }
    public void setItemList(ArrayList<JunkCleanInfo> itemList) { this.itemList = itemList; }
    public void setSecondItemList(HashMap secondItemList) { this.secondItemList = secondItemList; }
}
