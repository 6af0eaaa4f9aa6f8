/*
 * Function objects that run after a file dialog is confirmed or cancelled; each passes the outcome
 * of a ZFileUtil call on to block as a Boolean.
 */
package com.zp.z_file.listener

import android.content.Context
import com.zp.z_file.util.ZFileUtil
import unnamed.FileTransferHelper

// 文件操作（删除、重命名）对话框确认后执行的操作

/** 确认删除：删除文件，结果交给 block */
class `ZFileOperateListener$deleteFile$1`(
    private val filePath: String, private val context: Context, private val block: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = block(ZFileUtil.deleteFile(filePath))
}

/** 取消删除：不做什么 */
class `ZFileOperateListener$deleteFile$2` private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        /**
         * It holds no state, so one shared instance serves every cancel.
         */
        @JvmField
        val INSTANCE = `ZFileOperateListener$deleteFile$2`()
    }
}

/** 输入了新名称：重命名文件，结果交给 block */
class `ZFileOperateListener$renameFile$1$1$1`(
    private val pathResolver: FileTransferHelper, private val filePath: String,
    private val context: Context, private val block: (Boolean) -> Unit
) : (String) -> Unit {
    /**
     * A non-null result from renameFile counts as success.
     */
    override fun invoke(newName: String) = block(ZFileUtil.renameFile(filePath, newName) != null)
}
