/*
 * Switches the audio list between a three-column grid and a single-column list; any type other
 * than Grid gives the list. Assigning a new layout manager lays the rows out afresh.
 */
package com.noah.filemanager.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.noah.filemanager.bean.ViewLayoutType

/** 显示方式：列表或网格 */
class FiltratePopListener(private val activity: AudioListActivity) : (ViewLayoutType) -> Unit {
    override fun invoke(type: ViewLayoutType) {
        activity.binding.recyclerView.layoutManager =
            if (type == ViewLayoutType.Grid) GridLayoutManager(activity, 3) else LinearLayoutManager(activity)
    }
}
