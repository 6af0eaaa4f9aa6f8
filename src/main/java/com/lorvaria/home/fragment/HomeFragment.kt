/*
 * The top card and the five function entries open router pages, each with "from" set to "首页".
 * Junk-scan states and recent files come from HomeViewModel through LiveData observers bound to
 * the view's lifecycle. The recent list loads only after StoragePermissionRequester calls back.
 * Every resume asks for a fresh scan. viewDestroyed and isReleased let work that finishes later
 * check whether the view or the activity is still there.
 */
package com.lorvaria.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.router.app.IAppService
import com.lorvaria.home.R
import com.lorvaria.home.viewmodel.HomeViewModel
import com.xm.ark.adcore.core.AdWorker
import unnamed.AppServiceProvider
import unnamed.FileBean
import unnamed.HomeFabRunnable
import unnamed.HomeTopScanObserver
import unnamed.JunkScanState
import unnamed.RecentFileClickListener
import unnamed.RecentFilesObserver
import unnamed.StoragePermissionRequester

/**
 * 首页 tab：顶部垃圾扫描卡片与功能入口
 */
class HomeFragment : Fragment() {

    /**
     * ViewModelProvider(this) scopes the model to the fragment, so it survives view re-creation
     * along with its scan flags.
     */
    val viewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    /** 最近一次扫描结果 */
    var topScanData: JunkScanState? = null

    /**
     * An inner class, so it always reaches the fragment's current view; one instance serves the
     * fragment's whole life.
     */
    val topScanHandler = TopScanHandler()

    /** The feed ad under the functions (fl_home_feed_ad), followed by HomeFeedAdListener; no position of it survives, so none loads. */
    var adWorker: AdWorker? = null
    /** 最近文件：RecentFilesObserver 填入，RecentFileClickListener 打开 */
    val recentFiles = ArrayList<FileBean>()
    /** 页面已离开 activity */
    val isReleased: Boolean get() = !isAdded || activity == null
    /**
     * The adapter starts with no data; its rows show only each FileBean's name and size.
     */
    val recentFilesAdapter: BaseQuickAdapter<FileBean, BaseViewHolder> =
        object : BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.zfile_item_list, null) {
            override fun convert(helper: BaseViewHolder, item: FileBean) {
                helper.setText(R.id.zfile_list_item_name, item.getFileName())
                helper.setText(R.id.zfile_list_item_info, item.getSize())
            }
        }
    /**
     * Set false in onViewCreated and true in onDestroyView, so it tells whether the current view
     * is gone.
     */
    var viewDestroyed = false

    /** 功能入口与其路由 */
    private val functions = listOf(
        R.id.tv_home_func_junk to "/boost/JunkCleanActivity",
        R.id.tv_home_func_boost to "/boost/BoostActivity",
        R.id.tv_home_func_cool to "/boost/CPUCoolerActivity",
        R.id.tv_home_func_power to "/boost/PowerSaveActivity",
        R.id.tv_home_func_wx to "/wx/WxCleanActivity"
    )

    /**
     * Looks the service up on every call rather than keeping it.
     */
    fun userSession(): IAppService = AppServiceProvider.getInstance().getAppService()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top card opens the same route as the junk entry in functions.
        view.findViewById<View>(R.id.hb_home_top).setOnClickListener {
            ARouter.getInstance().build("/boost/JunkCleanActivity").withString("from", "首页").navigation()
        }
        // Each pair maps a view id to a route path, so adding an entry needs only a new pair in
        // functions.
        for ((id, path) in functions) {
            view.findViewById<View>(id).setOnClickListener {
                ARouter.getInstance().build(path).withString("from", "首页").navigation()
            }
        }
        // Bound to viewLifecycleOwner, so the observer stops with the view, and a re-created view
        // registers a fresh one.
        viewModel.junkLiveData.observe(viewLifecycleOwner, HomeTopScanObserver(this))
        viewDestroyed = false
        view.findViewById<RecyclerView>(R.id.rv_home_recent_files).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recentFilesAdapter
        }
        recentFilesAdapter.setOnItemClickListener(RecentFileClickListener(this))
        viewModel.recentFilesLiveData.observe(viewLifecycleOwner, RecentFilesObserver(this))
        // The load starts only from the requester's callback; if it never calls back, the list
        // stays empty.
        StoragePermissionRequester(this) { viewModel.loadRecentFiles() }.request()
        // Posting runs HomeFabRunnable on the main thread after the current work, once the view is
        // attached.
        view.post(HomeFabRunnable(this))
    }

    override fun onDestroyView() {
        viewDestroyed = true
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; HomeViewModel.scanJunk returns at once while a scan is still
        // marked running, so scans don't stack.
        viewModel.scanJunk()
    }

    /** 顶部卡片显示扫描状态与垃圾大小 */
    inner class TopScanHandler {
        /**
         * Does nothing when there is no view. Status 1 shows the scanning text, 2 the junk-found
         * text and any other value the clean text; for example, onScanResult(2, "12.5", "MB")
         * shows 12.5 and MB with the junk-found text.
         */
        fun onScanResult(status: Int, number: String, unit: String) {
            val root = view ?: return
            root.findViewById<TextView>(R.id.tv_home_junk_size).text = number
            root.findViewById<TextView>(R.id.tv_home_junk_unit).text = unit
            root.findViewById<TextView>(R.id.tv_home_scan_state).setText(
                when (status) {
                    1 -> R.string.home_scanning
                    2 -> R.string.home_junk_found
                    else -> R.string.home_junk_clean
                }
            )
        }
    }
}
