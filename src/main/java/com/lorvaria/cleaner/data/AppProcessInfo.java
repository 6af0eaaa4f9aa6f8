/*
 * A plain mutable holder with public fields and no logic. Whoever builds it fills the fields, and
 * anything left unset stays null, 0 or false.
 */
package com.lorvaria.cleaner.data;

import android.graphics.drawable.Drawable;

/** A running app's process: its names, ids, icon, whether it is a system app, and its memory in bytes. */
public class AppProcessInfo {
    public String processName;
    public String packageName;
    public int pid;
    public int uid;
    public Drawable icon;
    public String appName;
    public boolean isSystem;
    public long memory;
}
