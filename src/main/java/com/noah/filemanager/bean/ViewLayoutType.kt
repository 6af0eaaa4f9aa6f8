package com.noah.filemanager.bean

/** 文件显示方式 */
enum class ViewLayoutType { List, Grid }
