/*
 * Each call wraps the given context in a new soft reference, which may be cleared under memory
 * pressure.
 */
package com.zp.z_file.common

import android.content.Context
import java.lang.ref.SoftReference

/** 对话框所用的 Context 的软引用 */
class `ZFileCommonDialog$reference$2`(private val context: Context) : () -> SoftReference<Context> {
    override fun invoke() = SoftReference(context)
}
