/*
 * Takes the chosen first-level entries, merges the cache and apk lists, and deletes on a
 * TaskExecutor thread so the caller is not blocked. On that thread, each checked entry's own
 * folder and each checked sub-entry's file are removed. After that the last clean time is
 * recorded.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import java.io.File
import unnamed.CacheState
import unnamed.FileUtils2
import unnamed.NewJunkScanData
import unnamed.StorageFile
import unnamed.TaskExecutor

/** Deletes the junk the user kept checked. */
class NewJunkCleanViewModel : ViewModel() {
    /** JunkScanTask's progress, and whether it still runs. */
    val scanData = MutableLiveData<NewJunkScanData>()
    var isScanning = false
    val random = java.util.Random()

    fun loadData(cacheList: List<OneLevelGarbageInfo>, apkList: List<OneLevelGarbageInfo>) {
        // The merged list is a fresh copy, so the caller's lists can change later without
        // affecting the loop. The entry objects themselves are shared.
        val all = ArrayList(cacheList).apply { addAll(apkList) }
        TaskExecutor.execute {
            for (info in all) {
                // A parent folder is deleted only if the parent is checked and has a path. Its
                // sub-entries are tested on their own, so a checked sub-entry under an unchecked
                // parent is still deleted.
                if (info.isChecked && !info.garbageCatalog.isNullOrEmpty()) {
                    FileUtils2.deleteRecursively(File(info.garbageCatalog))
                }
                // A null sub-list is treated as empty, and null sub-entries are skipped.
                for (sub in info.subGarbages ?: emptyList()) {
                    if (sub != null && sub.isChecked && !sub.filecatalog.isNullOrEmpty()) {
                        FileUtils2.deleteTree(StorageFile(sub.filecatalog))
                    }
                }
            }
            // Written on the worker thread after every deletion has returned.
            CacheState.getInstance().lastCleanTime = System.currentTimeMillis()
        }
    }
}
