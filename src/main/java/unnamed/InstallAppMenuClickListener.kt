/*
 * Handles a tap in the filter popup of the installed-apps screen, branching on the ordinal of the
 * tapped FiltrateItem's type. Ordinal 0 clears the adapter and reloads, 1 opens a filter dialog
 * over the view model's app list, 2 opens a layout chooser and 3 a sort dialog. Each dialog is
 * built on first use, cached in the activity and reused. The popup is dismissed after any tap that
 * reaches the end.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lorvaria.base.bean.appinfo.AppInfoBean
import com.lorvaria.cleaner.module.home.appmanager.activity.InstallAppActivity
import com.noah.filemanager.bean.FiltrateItem
import com.noah.filemanager.dialog.FilterDialog
import com.noah.filemanager.dialog.SelectViewLayoutDialog
import com.noah.filemanager.dialog.SortDialog

class InstallAppMenuClickListener(val activity: InstallAppActivity): BaseQuickAdapter.oO0OO {

    override fun oo0o000O(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        activity.run {
            // Leaves without dismissing the popup when the adapter or its data is null.
            val list = (adapter?.data as ArrayList<*>?) ?: return@run
            // Ordinals other than 0 to 3 do nothing except dismiss the popup.
            when ((list[position] as FiltrateItem).type.ordinal) {
                0 -> {
                    appAdapter?.setNewData(null)
                    refreshList()
                }
                1 -> {
                    val oO0oO0 = viewModel.appList as ArrayList<AppInfoBean>?
                    if (oO0oO0 == null) {
                        ToastUtils.showShort("当前无数据")
                    } else {
                        if (filterDialog == null) {
                            filterDialog = FilterDialog(this@run)
                            // The lambda captures the list seen when the dialog is first made; the
                            // cached dialog keeps applying filters to that list.
                            filterDialog?.onFilterApply = { minSize, maxSize, fromTime -> confirmFilter(oO0oO0, minSize, maxSize, fromTime) }
                        }
                        filterDialog?.show()
                    }
                    // Sent for ordinal 1 whether or not an app list was present.
                    EventTracker.trackEvent(
                        "app_activity",
                        "activity_name", "音频管理",
                        "activity_state", "点击筛选"
                    )
                }
                2 -> {
                    if (selectLayoutDialog == null) {
                        selectLayoutDialog = SelectViewLayoutDialog(this@run).also { dialog ->
                            dialog.listener = { layoutType -> switchLayout(layoutType) }
                        }
                    }
                    selectLayoutDialog?.show()
                }
                3 -> {
                    if (sortDialog == null) {
                        sortDialog = SortDialog(this@run).also { dialog ->
                            dialog.onSortSelected = { sortType -> sortAppList(sortType) }
                        }
                    }
                    sortDialog?.show()
                    EventTracker.trackEvent(
                        "app_activity",
                        "activity_name", "音频管理",
                        "activity_state", "点击排序"
                    )
                }
            }
            filtratePopup?.dismiss()
        }
    }
}
