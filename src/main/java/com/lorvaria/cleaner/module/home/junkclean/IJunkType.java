/*
 * Tags each JunkCleanInfo and ScanFileBean with the kind of junk it holds.
 */
package com.lorvaria.cleaner.module.home.junkclean;

/** The kind of junk a scan result holds: running apps' memory or APK files. */
public enum IJunkType {
    MEMORY,
    APK_FILE
}
