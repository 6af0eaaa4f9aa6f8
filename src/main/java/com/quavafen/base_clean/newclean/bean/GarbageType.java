/*
 * Tags the kind of garbage held by a first- or second-level garbage entry.
 */
package com.quavafen.base_clean.newclean.bean;

/** 垃圾类型 */
public enum GarbageType {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_APK,
    TYPE_APK_INSTALLED,
    TYPE_APK_UNINSTALLED,
    TYPE_OTHER
}
