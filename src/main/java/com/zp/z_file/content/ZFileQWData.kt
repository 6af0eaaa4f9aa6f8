/*
 * Lists receive directories under external storage along with the suffixes of pictures, videos,
 * documents and other files. All arrays are vars, so callers may replace them.
 */
package com.zp.z_file.content

import android.os.Environment

/** QQ / 微信 接收文件所在的目录与各类型的后缀 */
class ZFileQWData {
    /**
     * Paths are built when the object is made, from the storage root at that moment, and each ends
     * with a slash.
     */
    var qqFilePathArray: Array<String> = arrayOf(
        root() + "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv/",
        root() + "/Tencent/QQfile_recv/"
    )
    var wechatFilePathArray: Array<String> = arrayOf(
        root() + "/Android/data/com.tencent.mm/MicroMsg/Download/",
        root() + "/tencent/MicroMsg/Download/",
        root() + "/tencent/MicroMsg/WeiXin/"
    )
    var picArray: Array<String> = arrayOf("png", "jpeg", "jpg", "gif")
    var videoArray: Array<String> = arrayOf("mp4", "3gp")
    var documentArray: Array<String> = arrayOf("txt", "json", "xml", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf")
    var otherArray: Array<String> = arrayOf("zip", "rar", "apk", "mp3", "aac", "m4a", "wav", "amr")

    private fun root(): String = Environment.getExternalStorageDirectory().absolutePath
}
