/*
 * Given the target folder, extracts the zip there; its empty block means nothing runs afterwards.
 */
package com.zp.z_file.listener

import android.content.Context
import com.zp.z_file.util.ZFileUtil

/** 解压：选好目标文件夹后把 zip 解压到那里 */
class `ZFileOpenListener$zipSelect$1`(private val filePath: String, private val context: Context) : (String) -> Unit {
    override fun invoke(targetPath: String) = ZFileUtil.extractFile(filePath, targetPath, context) {}
}
