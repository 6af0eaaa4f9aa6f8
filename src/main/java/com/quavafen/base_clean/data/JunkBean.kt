package com.quavafen.base_clean.data

/**
 * 一条扫描到的垃圾：类型（AD / APP_CACHE / APP_CACHE_FILES / LOG / APK / SCREENSHOT）、名称、路径、大小、所属应用文件夹名
 */
data class JunkBean(
    val type: String,
    val name: String,
    val path: String,
    val size: Long,
    val packageName: String
)
