/*
 * Holds one boost candidate's identity, flags and memory figures. isChecked and setChecked are
 * another name for the selected flag.
 */
package com.lorvaria.cleaner.module.home.boost.data;

import android.content.pm.PackageInfo;

import java.util.ArrayList;

import unnamed.AppPackageInfo;

/** An app of the boost list: its packages (same name, other signatures grouped) and the memory it frees. */
public class BoostAppInfo {
    public String packageName;
    public String appName;
    public boolean enabled;
    public boolean isSystemApp;
    /** Chosen for the boost: its background processes are killed. */
    public boolean selected = true;
    public long memorySize;
    public long size;
    public PackageInfo packageInfo;
    public ArrayList<AppPackageInfo> packageList;

    public String getPackageName() {
        // A null reads as an empty string, so callers never get null from here.
        return packageName == null ? "" : packageName;
    }

    /**
     * Writes the same value to memorySize and size, so the two agree after every call through this
     * setter.
     */
    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
        this.size = memorySize;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        selected = checked;
    }
}
