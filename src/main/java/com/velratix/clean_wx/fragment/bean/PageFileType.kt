/*
 * Collects page-type keys as constants on the companion object of a parameterless, source-only
 * annotation, read as PageFileType.IMAGES and so on; each value comes from StringDecoder.decode
 * when the companion is first initialized.
 */
package com.velratix.clean_wx.fragment.bean

import unnamed.StringDecoder

//特定页面的格式
@Retention(AnnotationRetention.SOURCE)
annotation class PageFileType() {
    companion object {
        //缓存目录
        val NETWORK_CACHE = StringDecoder.decode("")

        //图片
        val IMAGES = StringDecoder.decode("")

        //视频
        val VIDEOS = StringDecoder.decode("")

        //文件
        val FILES = StringDecoder.decode("")

        //其它数据
        val OTHER_DATA = StringDecoder.decode("")

        val APPLICATION_DETAILS = StringDecoder.decode("")

        val ALL_DOCUMENTS = StringDecoder.decode("")

        //压缩文档
        val ARCHIVES = StringDecoder.decode("")

        //其它文档
        val OTHERS = StringDecoder.decode("")

        //文本文档
        val TXT = StringDecoder.decode("")

        val INSTALL_APK = StringDecoder.decode("")
    }
}
