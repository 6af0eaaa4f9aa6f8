/*
 * Scans external storage for junk files using path rules read from an asset, records each hit as a
 * JunkBean in a shared list, and deletes the listed paths on request. getScanJunkSize is the entry
 * point. It marks the engine busy and queues the caller's callback. It then runs startScan when
 * the write-storage permission is granted, and fakeJunkSize otherwise. startScan walks each rule
 * path through traversalFile and classifyJunkFile, then each app folder under Android/data, then
 * sums the list and calls notifyCallbacks, which fires every queued callback and marks the engine
 * idle. cleanJunk and getJunkSizeByType work on a copy of the list, so they only see entries a
 * scan has already added.
 */
package com.quavafen.base_clean.core

import android.Manifest
import android.content.Context
import android.os.Environment
import com.lorvaria.base.CommonApp
import com.quavafen.base_clean.data.JunkBean
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Checks
import unnamed.FileHelper
import unnamed.MmkvStore
import unnamed.formatFileSizeParts
import unnamed.getDirectorySize
import unnamed.readAsset

object CleanEngine {

    /**
     * Callbacks waiting for the current result. Callers that arrive while a scan runs are appended
     * here instead of starting a second scan, and the list is only cleared when the next scan
     * begins.
     */
    private val progressCallbacks: MutableList<(junkSize: Long, isDone: Boolean) -> Unit> =
        mutableListOf()

    private val externalStoragePath = Environment.getExternalStorageDirectory().absolutePath

    /**
     * Filled by the traversal methods on IO threads and replaced with a fresh list at each
     * startScan; getJunkList hands out copies.
     */
    private var junkList: MutableList<JunkBean> = mutableListOf()
    
    /**
     * False from the moment getScanJunkSize starts work until notifyCallbacks reports a result.
     */
    private var scanIdle = true

    /**
     * Maps absolute directory paths to the name stored in an "AD" JunkBean; traversalFile looks up
     * each subdirectory's full path here.
     */
    private val adJunkPaths: MutableMap<String, String> = mutableMapOf()

    /**
     * 只适用清除，/类型的缓存目录
     */
    private val cacheDirs: MutableMap<String, String> = mutableMapOf()

    init {
        val sd = Environment.getExternalStorageDirectory()
        adJunkPaths["$sd/.UTSystemConfig"] = "ali"
        adJunkPaths["$sd/.tbs"] = "tbs"
        adJunkPaths["$sd/Android/obj/.um"] = "um"
        adJunkPaths["$sd/.msflogs"] = "msf"

        cacheDirs["/cache"] = "cache"
        cacheDirs["/CodeCache"] = "cache"
        cacheDirs["/onepcache"] = "cache"
        cacheDirs["/onepcache"] = "cache"
    }


    /**
     * 降噪处理，只保留父文件夹名，不保留全路径
     */
    private fun stripParentPath(path: String): String {
        // Example: "/storage/emulated/0/Android/data/com.x" gives "com.x"; a path with no slash
        // comes back unchanged.
        val idx = path.lastIndexOf("/")
        return if (idx != -1) {
            path.substring(idx + 1)
        } else {
            path
        }
    }

    fun fakeJunkSize() {
        // After a one-second delay on the main thread, reports a stored random size with isDone
        // false. A new size is drawn only when more than ten minutes have passed since the last
        // draw, so calls within that window report the same number.
        GlobalScope.launch(Dispatchers.Main) {
            //假装需求 需要按照指定的范围进行随机
            delay(1000)
            //随机的范围 30-1000M
            //获取上次随机的时间，如果超过10分钟，则重新获取
            val now = System.currentTimeMillis()
            val lastTime = MmkvStore.getLongOr("KEY_FAKE_JUNK_LAST_TIME", 0)
            // 1000 * 60 * 10 = 600000 ms. With no stored time the default 0 makes the difference
            // huge, so the first call always draws.
            if (now - lastTime > 1000 * 60 * 10) {
                //如果没有值,或超过10分钟
                val newJunkSize = (30..1000).random().toLong() * 1024 * 1024
                MmkvStore.kv.encode("KEY_FAKE_JUNK_SIZE", newJunkSize)
                //记录时间
                MmkvStore.kv.encode("KEY_FAKE_JUNK_LAST_TIME", System.currentTimeMillis())
                // notifyCallbacks also sets scanIdle back to true, which lets the next
                // getScanJunkSize start fresh.
                notifyCallbacks(newJunkSize, false)
            } else {
                //走原来逻辑
                notifyCallbacks(MmkvStore.getLongOr("KEY_FAKE_JUNK_SIZE", 0), false)
            }
        }
    }

    /***
     *垃圾扫描更新
     * @param context
     * @param block 扫描过程返回 是否结束标记 用于更新UI 例如，扫描完后 ，界面直接显示需要清理大小
     * @param singleCallback 扫描过程中返回一个完整文件夹大小 用于更新UI 例如，对于大块的文件夹大小，可以用于更新UI，显示扫描到哪一个文件夹
     *@param fullMode true:为深度扫描 false 为浅度扫描
     */
    @Synchronized
    fun getScanJunkSize(
        context: Context,
        block: (junkSize: Long, isDone: Boolean) -> Unit,
        singleCallback: ((Long) -> Unit)? = null,
        fullMode: Boolean
    ) {
        // Synchronized on the object together with startScan, so two callers cannot both pass this
        // check; a second caller during a scan just waits for the same result.
        if (!scanIdle) {
            progressCallbacks.add(block)
            return
        }
        scanIdle = false
        progressCallbacks.clear()
        progressCallbacks.add(block)
        // Without the permission no files are read, and the reported size comes from fakeJunkSize.
        if (Checks.hasPermission(
                CommonApp.getInstance().getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            startScan(context, {
                //如果为0
                if (it <= 0) {
                    fakeJunkSize()
                } else {
                    //正常结束
                    notifyCallbacks(it, true)
                }
            }, singleCallback, fullMode)
        } else {
            fakeJunkSize()
        }


    }

    //通知回调刷新
    private fun notifyCallbacks(junkSize: Long, isDone: Boolean) {
        // Both callers run this on the main thread. The callbacks stay in the list after firing
        // and are dropped only when the next scan starts.
        progressCallbacks.forEach { it(junkSize, isDone) }
        scanIdle = true
    }

    /**
     * 用于清理垃圾
     */
    fun cleanJunk(block: (Boolean) -> Unit) {
        // Paths are copied up front, so the deletion loop works on a snapshot even if a new scan
        // replaces junkList meanwhile.
        val pathList = mutableListOf<String>()
        getJunkList().forEach {
            pathList.add(it.path)
        }

        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Carriage returns are stripped from each path, since rule lines split on "\n" can
                // keep a trailing "\r".
                pathList.forEach {
                    //清理文件夹和子文件夹
                    deleteFolderRecursively(it.replace("\r", ""))
                }
            }
            // Invoked with true on the main thread once the IO work ends; individual delete
            // results are not checked.
            block.invoke(true)
        }
    }

    /**
     * 根据指定类型获取对应垃圾数据大小
     * @param type
     */
    fun getJunkSizeByType(type: String): Pair<String, String> {
        // Keeps entries whose type equals the argument (such as "LOG", "APK", "SCREENSHOT",
        // "APP_CACHE", "APP_CACHE_FILES" or "AD") and sums their sizes; an unknown type sums to 0.
        getJunkList().let { list ->
            val nowTypeList = mutableListOf<JunkBean>()
            list.forEach { bean ->
                if (bean.type == type) {
                    nowTypeList.add(bean)
                }
            }
            var junkSize = 0L
            nowTypeList.forEach { bean ->
                junkSize += bean.size
            }
            return junkSize.formatFileSizeParts()

        }
    }

    /**
     * Depth-first: children are deleted before their folder because File.delete removes only empty
     * directories. When filePath names a file, listFiles returns null and only the final delete
     * runs.
     */
    fun deleteFolderRecursively(filePath: String) {
        val file = FileHelper.getFileByPath(filePath)

        if (!file.exists()) {
            return
        }

        file.listFiles()?.forEach { subFile ->
            if (subFile.isFile) {
                // 如果是文件，直接删除
                try {
                    subFile.delete()
                } catch (e: IOException) {
                }
            } else {
                // 如果是文件夹，递归调用删除方法
                deleteFolderRecursively(subFile.path)

                // 删除空文件夹
                try {
                    subFile.delete()
                } catch (e: IOException) {
                }
            }
        }
        // 删除文件夹本身
        try {
            file.delete()
        } catch (e: IOException) {
        }
    }


    @Synchronized
    fun startScan(
        context: Context,
        block: (junkSize: Long) -> Unit,
        realTimeCallback: ((Long) -> Unit)? = null,
        fullMode: Boolean
    ) {
        // Each line of the asset is a path relative to the external storage root.
        val regulationAssetStr = context.readAsset("cleandata.txt")
        /**
         * 为了大概计算，非深度模式下可以直接拿一半的数据,加快扫描速度
         */
        var dataList = regulationAssetStr.split("\n") as? MutableList<String> ?: return
        "当前的扫描规则列表大小size =${dataList.size}"

        if (fullMode.not()) { // 加速后台进行扫描
            "当前的扫描模式为非深度清理模式，检测的规则列表list 缩减前 =${dataList.size}"
            // Quick mode keeps only the first half of the rules, e.g. 101 rules become 50.
            dataList = dataList.take(dataList.size / 2) as MutableList<String>
            "当前的扫描模式为非深度清理模式，检测的规则列表list 缩减后 =${dataList.size}"
        }
        junkList = mutableListOf()
        junkList.clear()

        GlobalScope.launch(Dispatchers.IO) {
            for (path in dataList) {
                // e.g. the rule "/Download\r" becomes the storage root followed by "/Download".
                val filePath = externalStoragePath + path.replace("\r", "")
                withContext(Dispatchers.IO) {
                    traversalFile(filePath)
                }
            }
            //遍历 true/AppCache -> after 代表单文件夹判断
            withContext(Dispatchers.IO) {
                // Runs after every rule path is walked, adding per-app cache and files folders to
                // the same list.
                traversalCacheFile(realTimeCallback)
            }
            val junkLists = getJunkList()
            // An empty list reports 0 with isDone false, whereas any found junk is reported with
            // isDone true.
            if (junkLists.isEmpty().not()) {
                var junkSize = 0L
                junkLists.forEach {
                    junkSize += it.size
                }
                "垃圾大小为：${junkSize}"
                withContext(Dispatchers.Main) {
                    notifyCallbacks(junkSize, true)
                }

            } else {
                withContext(Dispatchers.Main) {
                    notifyCallbacks(0, false)
                }
            }
        }

    }

    /**
     * Returns a copy, so callers can iterate while the IO coroutine keeps adding to junkList.
     */
    fun getJunkList(): List<JunkBean> {
        val junkListBean = mutableListOf<JunkBean>()
        junkListBean.addAll(junkList)
        junkList.forEachIndexed { index, junkBean ->
            "垃圾列表数据${index}：${junkList[index]}"
        }
        return junkListBean

    }


    /**
     * 在单独缓存文件夹 ，通过大小进行判断
     */
    private fun traversalCacheFile(realTimeCallback: ((Long) -> Unit)?) {
        val str = Environment.getExternalStorageDirectory().toString() + "/Android/data"
        val rootDir = File(str)

        //主要清理的根目录为  path = /android/data/xxx
        val childFiles = rootDir.listFiles()

        // childFiles is null when the folder cannot be listed; that case returns without calling
        // realTimeCallback, and only a missing folder reports 0.
        if (rootDir.exists()) {
            if (childFiles == null) {
                return
            }
            for (childFile in childFiles) {
                val appInternalCachePath = childFile.absolutePath + "/cache"
                val cacheFile = File(appInternalCachePath)
                val size = getDirectorySize(cacheFile)
                // The size is measured before the existence check; a missing or empty cache folder
                // adds nothing.
                if (cacheFile.exists() && size > 0) {
                    val junkBean = JunkBean(
                        "APP_CACHE",
                        cacheFile.name,
                        cacheFile.path,
                        size,
                        stripParentPath(childFile.absolutePath)
                    )
                    junkList.add(junkBean)
                }
                /**
                 * 适配一下/Android/data/xxxx/file
                 */
                val appRootFilePath = childFile.absolutePath + "/files"
                val fileFile = File(appRootFilePath)
                val appRootFileSize = getDirectorySize(fileFile)
                // The last JunkBean argument is the package folder name from stripParentPath,
                // shared by the cache and files entries of one app.
                if (fileFile.exists() && appRootFileSize > 0) {
                    val junkBean = JunkBean(
                        "APP_CACHE_FILES",
                        fileFile.name,
                        fileFile.path,
                        appRootFileSize,
                        stripParentPath(childFile.absolutePath)
                    )
                    junkList.add(junkBean)
                }
                // Called once per app folder, with the files folder size only, not the cache size.
                realTimeCallback?.invoke(appRootFileSize)
                "traversalCacheFile 文件大小size:${appRootFileSize}"
            }
        } else {
            realTimeCallback?.invoke(0)
        }
    }

    /**
     * 遍历 规则 规则直接判断
     */
    private suspend fun traversalFile(filePath: String) {
        val file = FileHelper.getFileByPath(filePath)
        if (file.isFile) {
            classifyJunkFile(file) //如果是文件
            return
        }
        // A null listing, for a missing path or one that cannot be read, ends this branch quietly.
        val fileNames = file.listFiles() ?: return
        for (subFile in fileNames) {
            val path = subFile.path
            if (subFile.isFile) { // 如果是文件，进行分类
                classifyJunkFile(subFile)

            } else {
                if (adJunkPaths.keys.contains(path)) {
                    //说明有广告垃圾
                    val adName = adJunkPaths[path]
                    adName?.let {
                        val fileSize = getDirectorySize(subFile)
                        var junkSize = fileSize
                        // A matched empty folder is recorded as 1 byte, so it still makes the scan
                        // total positive.
                        if (fileSize == 0L) {
                            junkSize = 1L
                        }
                        val junkBean = JunkBean("AD", it, path, junkSize, "")
                        junkList.add(junkBean)

                    }
                }
                if (cacheDirs.keys.contains(path)) {
                    val adName = cacheDirs[path]
                    adName?.let {
                        val fileSize = getDirectorySize(subFile)

                        var junkSize = fileSize
                        if (fileSize == 0L) {
                            junkSize = 1L
                        }

                        val junkBean = JunkBean("APP_CACHE", it, path, junkSize, "")
                        //添加到集合当中
                        junkList.add(junkBean)
                    }

                }

                // Descends into every subdirectory, matched or not.
                withContext(Dispatchers.IO) {
                    traversalFile(path)
                }

            }
        }
    }

    /**
     * 判断是什么文件
     */
    private fun classifyJunkFile(file: File) {
        // Every file gets an entry. The extension picks the type, and anything unmatched counts as
        // APP_CACHE. Matching is case-sensitive, so "a.JPG" lands in APP_CACHE, while a zero-byte
        // "a.log" is recorded as LOG with size 1.
        val path = file.absolutePath
        var junkSize = getDirectorySize(file)

        if (path.endsWith(".log")) {

            if (junkSize == 0L) {
                junkSize = 1L
            }
            junkList.add(JunkBean("LOG", file.name, path, junkSize, ""))

        } else if (path.endsWith(".apk")) {

            if (junkSize == 0L) {
                junkSize = 1L
            }
            junkList.add(JunkBean("APK", file.name, path, junkSize, ""))

        } else if (path.endsWith(".jpg") || path.endsWith(".png") || path.endsWith(".jpeg") || path.endsWith(
                ".gif"
            )
        ) {

            if (junkSize == 0L) {
                junkSize = 1L
            }
            junkList.add(JunkBean("SCREENSHOT", file.name, path, junkSize, ""))

        } else {

            if (junkSize == 0L) {
                junkSize = 1L
            }
            junkList.add(JunkBean("APP_CACHE", file.name, path, junkSize, ""))
        }

    }


}
