/*
 * Runs a query off the main thread: start calls onPreExecute on the caller's thread and runs the
 * subclass's query on a new thread. Back on the main thread, it hands a list to block and calls
 * onPostExecute. The context is held softly and may be gone by then.
 */
package com.zp.z_file.async

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zp.z_file.content.ZFileBean
import java.lang.ref.SoftReference

/**
 * 在子线程读取文件列表，在主线程交给 block。
 * onPreExecute：开始前；queryBySuffix：按后缀查询；queryByPath：按目录查询；onPostExecute：结束后；getContext：上下文
 */
open class ZFileAsync(context: Context, private val block: (MutableList<ZFileBean>) -> Any?) {

    private val reference = SoftReference(context)
    private val handler = Handler(Looper.getMainLooper())

    fun getContext(): Context? = reference.get()

    open fun onPreExecute() {}

    open fun onPostExecute() {}

    open fun queryBySuffix(filterArray: Array<String>): List<ZFileBean>? = null

    open fun queryByPath(filePath: String?): List<ZFileBean>? = null

    /** 按文件后缀查询 */
    fun start(filterArray: Array<String>) = run { queryBySuffix(filterArray) }

    /** 读取目录 */
    fun start(filePath: String?) = run { queryByPath(filePath) }

    private fun run(work: () -> List<ZFileBean>?) {
        onPreExecute()
        Thread {
            // A thrown exception counts the same as a null result: block gets an empty list, as it
            // also does when a query is not overridden.
            val list = try { work() } catch (e: Exception) { e.printStackTrace(); null }
            handler.post {
                block(ArrayList(list ?: emptyList()))
                onPostExecute()
            }
        }.start()
    }
}
