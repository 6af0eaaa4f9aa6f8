/*
 * On click, collects the checked sub-items of scan-finish items into cache and installer-package
 * lists, totals their sizes, and passes the size and both lists to the view's clean listener, if
 * one is set.
 */
package unnamed

import android.view.View
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import java.util.ArrayList

/**
 * 垃圾清理点击监听
 */
class JunkCleanClickListener2(private val view: NewJunkScanFinishView) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectCacheList = ArrayList<OneLevelGarbageInfo>()
        val selectApkList = ArrayList<OneLevelGarbageInfo>()
        val list = view.itemList
        for (item in list) {
            if (item is JunkScanFinishItem) {
                val subList = item.subItems
                if (subList != null) {
                    for (sub in subList) {
                        if (sub.isChecked) {
                            // Sorting is by exact title text; checked sub-items under any other
                            // title go into neither list.
                            if (item.title == "缓存垃圾") {
                                selectCacheList.add(sub)
                            } else if (item.title == "安装包") {
                                selectApkList.add(sub)
                            }
                        }
                    }
                }
            }
        }
        var selectSize = 0L
        // With nothing checked, the whole view.totalSize is reported along with two empty lists;
        // otherwise only checked sizes are summed, e.g. 100 and 50 give 150.
        if (selectCacheList.isEmpty() && selectApkList.isEmpty()) {
            selectSize = view.totalSize
        } else {
            for (oneLevel in selectCacheList) {
                selectSize += oneLevel.totalSize
            }
            for (oneLevel in selectApkList) {
                selectSize += oneLevel.totalSize
            }
        }
        view.cleanListener?.onClean(selectSize, selectCacheList, selectApkList)
    }
}
