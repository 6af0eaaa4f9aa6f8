package com.noah.filemanager.bean

/** 智能相册页“图片”一栏：非截图图片的总大小（没有图片时为空）与封面 */
class SmartPictureInfo(val totalFileSize: String, val coverPath: String)
