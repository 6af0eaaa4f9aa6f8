package com.zp.z_file.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zp.z_file.content.ZFileBean
import java.lang.ref.SoftReference

/**
 * 在子线程读取文件列表，在主线程交给 block。
 * oO0oO0：开始前；oo0o000O：按后缀查询；ooOo000o：按目录查询；O0OO00：结束后；oo0OOo：上下文
 */
open class ZFileAsync(context: Context, private val block: (MutableList<ZFileBean>) -> Any?) {

    private val reference = SoftReference(context)
    private val handler = Handler(Looper.getMainLooper())

    fun oo0OOo(): Context? = reference.get()

    open fun oO0oO0() {}

    open fun O0OO00() {}

    open fun oo0o000O(filterArray: Array<String>): List<ZFileBean>? = null

    open fun ooOo000o(filePath: String?): List<ZFileBean>? = null

    /** 按文件后缀查询 */
    fun start(filterArray: Array<String>) = run { oo0o000O(filterArray) }

    /** 读取目录 */
    fun start(filePath: String?) = run { ooOo000o(filePath) }

    private fun run(work: () -> List<ZFileBean>?) {
        oO0oO0()
        Thread {
            val list = try { work() } catch (e: Exception) { e.printStackTrace(); null }
            handler.post {
                block(ArrayList(list ?: emptyList()))
                O0OO00()
            }
        }.start()
    }
}
