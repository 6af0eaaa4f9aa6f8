package com.noah.filemanager.bean

/** 智能相册的一组图片：组名（截图或日期）、张数、总大小与封面 */
class DatePictureItem(val name: String, val count: Int, val size: Long, val coverPath: String)
