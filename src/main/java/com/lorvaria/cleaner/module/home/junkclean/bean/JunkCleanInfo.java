/*
 * A plain Serializable bean with getters and setters only. type says whether the entry is memory
 * or an APK file, and isChoosed holds its chosen state. Nothing checks that the fields agree with
 * each other, for example packageName against path.
 */
package com.lorvaria.cleaner.module.home.junkclean.bean;

import com.lorvaria.cleaner.module.home.junkclean.IJunkType;

import java.io.Serializable;

/** One junk entry: an app's memory or a file (its path may list several, comma-separated). */
public class JunkCleanInfo implements Serializable {
    private String name;
    private String packageName;
    private String path;
    /**
     * The size is held as a long, so values past Integer.MAX_VALUE fit.
     */
    private long fileSize;
    private boolean isChoosed;
    private boolean isSystem;
    /**
     * type has no default, so it stays null until setType is called.
     */
    private IJunkType type;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public boolean isChoosed() { return isChoosed; }
    public void setIsChoosed(boolean choosed) { this.isChoosed = choosed; }
    public boolean isSystem() { return isSystem; }
    public void setIsSystem(boolean system) { this.isSystem = system; }
    public IJunkType getType() { return type; }
    public void setType(IJunkType type) { this.type = type; }
}
