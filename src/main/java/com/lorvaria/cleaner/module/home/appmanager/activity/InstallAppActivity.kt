/*
 * Lists installed apps with sort, filter and layout options. refreshList shows the loading dialog
 * and sends 20101 to InstallAppHandler, which holds this activity by SoftReference and is
 * registered as an AppInfoRepository observer. showList draws a list with the current settings,
 * and the companion showApps exposes it statically. sortConfig keeps the current key, order and
 * layout, so sortAppList, switchLayout and confirmFilter each change one part and redraw. Choosing
 * uninstall in AppDetailsDialog sets uninstallClicked, so onResume clears the list and reloads.
 */
package com.lorvaria.cleaner.module.home.appmanager.activity

import android.app.Dialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.databinding.ActivityInstallAppLayoutBinding
import com.lorvaria.cleaner.module.home.appmanager.adapter.InstallAppAdapter
import com.lorvaria.cleaner.view.dialog.AppDetailsDialog
import com.noah.filemanager.adapter.FiltratePopWindowAdapter
import com.noah.filemanager.bean.FiltrateItem
import com.noah.filemanager.bean.SortType
import com.noah.filemanager.bean.ViewLayoutType
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SelectViewLayoutDialog
import com.noah.filemanager.dialog.SortDialog
import com.xm.ark.adcore.core.AdWorker
import unnamed.AppInfoRepository
import unnamed.FiltrateButtonClickListener
import unnamed.InstallAppCloseListener
import unnamed.InstallAppHandler
import unnamed.LoadingDialog
import unnamed.UninstallUtils
import java.lang.ref.SoftReference

/** 已安装的应用：可排序、筛选、切换列表/网格，点击一项看详情并卸载 */
class InstallAppActivity : AppCompatActivity() {

    lateinit var binding: ActivityInstallAppLayoutBinding
    var adWorker: AdWorker? = null
    var installAdapter: InstallAppAdapter? = null
    val appAdapter get() = installAdapter
    var loadingDialog: Dialog? = null
    val sortConfig = SortConfig()
    /**
     * Created on first use by ViewModelProvider, so appList lives with the ViewModel across
     * configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[AppListViewModel::class.java] }
    var filterDialog: FilterDialog? = null
    var selectLayoutDialog: SelectViewLayoutDialog? = null
    var sortDialog: SortDialog? = null
    var filtratePopupWindow: PopupWindow? = null
    val filtratePopup get() = filtratePopupWindow
    var filtratePopupView: View? = null
    var filtrateAdapter: FiltratePopWindowAdapter? = null
    val handler = InstallAppHandler(Looper.getMainLooper())
    private var uninstallClicked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstallAppLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backView.setOnClickListener(InstallAppCloseListener(this))
        binding.moreView.setOnClickListener(FiltrateButtonClickListener(this))
        // getOrNull ignores a click whose position is outside the current data.
        installAdapter = InstallAppAdapter().also { adapter ->
            adapter.onItemClick = { position -> adapter.data.getOrNull(position)?.let { showDetails(it) } }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = installAdapter
        // The reference is set before the handler is registered and before refreshList sends it
        // its first message.
        handler.activityRef = SoftReference(this)
        AppInfoRepository.getInstance(this).addObserver(handler)
        loadingDialog = LoadingDialog(this)
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        // 从系统卸载页回来时重新读取已安装的应用
        if (uninstallClicked) {
            uninstallClicked = false
            // The old rows are cleared before the reload so that uninstalled apps do not stay
            // visible.
            installAdapter?.setNewData(null)
            refreshList()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppInfoRepository.getInstance(this).removeObserver(handler)
        adWorker?.refreshOnUi()
    }

    private fun showDetails(app: AppInfoBean) {
        AppDetailsDialog(this, app).apply {
            // isSelect is set only for the uninstall call and reset right after, so the app is not
            // left selected in the list.
            callback = { chosen ->
                chosen.isSelect = true
                uninstallClicked = true
                UninstallUtils.uninstall(listOf(chosen))
                chosen.isSelect = false
            }
        }.show()
    }

    /** 重新读取已安装的应用 */
    fun refreshList() {
        loadingDialog?.show()
        handler.sendEmptyMessage(20101)
    }

    fun updateInstalledList(list: ArrayList<AppInfoBean>?) {
        viewModel.appList = list
    }

    /** 按排序项与顺序排好后以列表或网格显示 */
    fun showList(list: List<AppInfoBean>?, sortKey: SortType, sortOrder: Boolean, sortMode: ViewLayoutType) {
        // The key chooses the field: null names sort as empty strings, and sizes and install times
        // sort by value.
        val comparator: Comparator<AppInfoBean> = when (sortKey) {
            SortType.Name -> compareBy { it.appName ?: "" }
            SortType.Size -> compareBy { it.appSize }
            SortType.Date -> compareBy { it.firstInstallTime }
        }
        // true keeps ascending order and false reverses it; with the default false and Size, sizes
        // 5, 20 and 10 show as 20, 10, 5.
        val sorted = (list ?: emptyList()).sortedWith(if (sortOrder) comparator else comparator.reversed())
        // A new layout manager is set on every call; Grid gives 3 columns, and anything else gives
        // a single list.
        binding.recyclerView.layoutManager =
            if (sortMode == ViewLayoutType.Grid) GridLayoutManager(this, 3) else LinearLayoutManager(this)
        // Passes a fresh ArrayList copy, so the adapter does not share the caller's list.
        installAdapter?.setNewData(ArrayList(sorted))
    }

    /**
     * Re-sorts whatever the adapter shows now, so a filtered list stays filtered when the sort or
     * the layout changes.
     */
    private fun showCurrent() =
        showList(installAdapter?.data, sortConfig.sortKey, sortConfig.sortOrder, sortConfig.sortMode)

    fun sortAppList(sortType: SortType?) {
        // A null type falls back to Size.
        sortConfig.sortKey = sortType ?: SortType.Size
        showCurrent()
    }

    fun switchLayout(layoutType: ViewLayoutType) {
        sortConfig.sortMode = layoutType
        showCurrent()
    }

    /** 大小在 [minSize, maxSize] 内、安装时间不早于 fromTime 的应用，未选的条件不筛 */
    fun confirmFilter(list: ArrayList<AppInfoBean>, minSize: Long?, maxSize: Long?, fromTime: Long?) {
        // Bounds are inclusive; for example, minSize 10 with the rest null keeps apps of size 10
        // and up.
        showList(
            list.filter {
                (minSize == null || it.appSize >= minSize) && (maxSize == null || it.appSize <= maxSize) &&
                    (fromTime == null || it.firstInstallTime >= fromTime)
            },
            sortConfig.sortKey, sortConfig.sortOrder, sortConfig.sortMode
        )
    }

    /** 排序项、顺序（true 为升序）、显示方式，以及最近一次读到的应用 */
    class SortConfig {
        var cachedList: ArrayList<AppInfoBean>? = null
        var sortKey: SortType = SortType.Size
        /**
         * false means descending, so the first list shows the largest apps first.
         */
        var sortOrder: Boolean = false
        var sortMode: ViewLayoutType = ViewLayoutType.List
    }

    /** 读到的应用与“更多”弹窗的选项 */
    class AppListViewModel : ViewModel() {
        var appList: ArrayList<AppInfoBean>? = null
        /**
         * Entries offered by the more menu: refresh, filter, layout and sort.
         */
        val filtrateList = arrayListOf(
            FiltrateItem(FiltrateItem.Type.Refresh, "刷新"),
            FiltrateItem(FiltrateItem.Type.Filter, "筛选"),
            FiltrateItem(FiltrateItem.Type.Layout, "显示方式"),
            FiltrateItem(FiltrateItem.Type.Sort, "排序")
        )
    }

    companion object {
        @JvmStatic
        fun showApps(activity: InstallAppActivity, list: ArrayList<AppInfoBean>?) {
            // Draws the list with the activity's current key, order and layout.
            activity.showList(list, activity.sortConfig.sortKey, activity.sortConfig.sortOrder, activity.sortConfig.sortMode)
        }
    }
}
