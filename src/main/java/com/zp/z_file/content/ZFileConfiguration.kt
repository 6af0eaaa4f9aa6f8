/*
 * Collects the file manager's settings. Builder changes one instance step by step, and build hands
 * out that same instance, so further builder calls still change it. The sort settings are plain
 * ints meant to hold the constants below.
 */
package com.zp.z_file.content

import android.view.Gravity

/** 文件管理的配置项 */
class ZFileConfiguration {
    var resources = ZFileResources()
    var qwData = ZFileQWData()
    /** 起始目录，为空时为 SD 卡根目录 */
    var filePath: String? = null
    var fileFilterArray: Array<String>? = null
    /**
     * maxSize and maxLength have display strings set apart from them, and nothing here ties each
     * number to its text.
     */
    var maxSize = 10
    var maxSizeStr = ""
    var maxLength = 9
    var maxLengthStr = ""
    var boxStyle = 1
    /**
     * The defaults equal BY_DEFAULT and ASC.
     */
    var sortordBy = 4096
    var sortord = 8193
    var showHiddenFile = false
    var needLongClick = true
    var isOnlyFileHasLongClick = true
    var longClickOperateTitles: Array<String>? = null
    /**
     * Nothing checks these flags against one another, so onlyFile and onlyFolder may both be true.
     */
    var isOnlyFolder = false
    var isOnlyFile = false
    var authority = ""
    var showLog = false
    var needTwiceClick = false
    var showBackIcon = true
    var needLazy = true
    var keepDuplicate = false
    var titleGravity = Gravity.NO_GRAVITY
    var showSelectedCountHint = true

    /** 各类型文件的图标，-1 为默认图标 */
    class ZFileResources {
        /**
         * A resource id set here replaces the default icon for that type.
         */
        var audioRes = -1
        var txtRes = -1
        var pdfRes = -1
        var pptRes = -1
        var wordRes = -1
        var excelRes = -1
        var zipRes = -1
        var otherRes = -1
        var folderRes = -1
    }

    class Builder {
        /**
         * Every setter returns the builder itself so that calls chain, and no value is checked.
         */
        private val c = ZFileConfiguration()
        fun resources(v: ZFileResources) = apply { c.resources = v }
        fun qwData(v: ZFileQWData) = apply { c.qwData = v }
        fun isShowHiddenFile(v: Boolean) = apply { c.showHiddenFile = v }
        fun needTwiceClick(v: Boolean) = apply { c.needTwiceClick = v }
        fun showBackIcon(v: Boolean) = apply { c.showBackIcon = v }
        fun needLazy(v: Boolean) = apply { c.needLazy = v }
        fun keepDuplicate(v: Boolean) = apply { c.keepDuplicate = v }
        fun titleGravity(v: Int) = apply { c.titleGravity = v }
        fun showSelectedCountHint(v: Boolean) = apply { c.showSelectedCountHint = v }
        fun onlyFile(v: Boolean) = apply { c.isOnlyFile = v }
        fun onlyFolder(v: Boolean) = apply { c.isOnlyFolder = v }
        fun onlyFileHasLongClick(v: Boolean) = apply { c.isOnlyFileHasLongClick = v }
        fun needLongClick(v: Boolean) = apply { c.needLongClick = v }
        fun longClickOperateTitles(v: Array<String>?) = apply { c.longClickOperateTitles = v }
        fun boxStyle(v: Int) = apply { c.boxStyle = v }
        fun maxSize(v: Int) = apply { c.maxSize = v }
        fun maxLength(v: Int) = apply { c.maxLength = v }
        fun filePath(v: String?) = apply { c.filePath = v }
        fun sortordBy(v: Int) = apply { c.sortordBy = v }
        fun sortord(v: Int) = apply { c.sortord = v }
        fun fileFilterArray(v: Array<String>?) = apply { c.fileFilterArray = v }
        fun maxSizeStr(v: String) = apply { c.maxSizeStr = v }
        fun maxLengthStr(v: String) = apply { c.maxLengthStr = v }
        fun authority(v: String) = apply { c.authority = v }
        fun showLog(v: Boolean) = apply { c.showLog = v }
        /**
         * Returns the builder's own instance, not a copy, so calling build twice gives the same
         * object.
         */
        fun build() = c
    }

    companion object {
        /** 排序方式：默认、名称、大小、日期 */
        const val BY_DEFAULT = 4096
        /**
         * The sort fields and the directions use separate number ranges, so one cannot pass for
         * the other.
         */
        const val BY_NAME = 4097
        const val BY_SIZE = 4099
        const val BY_DATE = 4100
        /** 升序、降序 */
        const val ASC = 8193
        const val DESC = 8194

        /**
         * Static for Java callers, so ZFileConfiguration.build().maxSize(5).build() works from
         * both languages.
         */
        @JvmStatic
        fun build() = Builder()
    }
}
