/*
 * Builds the toolbox page: three two-column tool grids, two summary cards for storage and memory
 * use, and a membership banner. Tool lists come from a fragment-scoped HomeToolViewModel, and the
 * card figures come from Checks and StorageUtils when the view is set up. Membership state lives
 * in static flags on VipDialogViewModel. initData starts observing and loading it, onResume
 * reloads it, and updateVipState switches between the member and non-member banners. Taps on
 * either banner log two tracking events, then open the VIP web page.
 */
package com.lorvaria.cleaner.cleanbox.toolpage.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.cleanbox.R
import com.lorvaria.cleaner.cleanbox.databinding.FragmentHomeToolLayoutBinding
import com.lorvaria.cleaner.cleanbox.toolpage.data.HomeToolsItem
import com.lorvaria.cleaner.cleanbox.toolpage.viewmodel.HomeToolViewModel
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel
import com.xmiles.tool.base.fragment.AbstractFragment
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.StorageUtils
import unnamed.AppServiceProvider
import unnamed.EventTracker
import unnamed.SpaceCleanClickListener
import unnamed.DeviceIdProvider
import unnamed.HomeToolFragmentObserver
import unnamed.ToolItemClickListener
import unnamed.BoostClickListener
import unnamed.AdFlags
import unnamed.ActivityNavigator
import unnamed.Checks

class HomeToolFragment : AbstractFragment<FragmentHomeToolLayoutBinding>(),
    View.OnClickListener {
    /**
     * Created on first access and scoped to this fragment; initView reads its three tool lists
     * once and does not observe later changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this)[HomeToolViewModel::class.java]
    }
    override fun initData() {

        getVipViewModel()?.memberStatus?.observe(viewLifecycleOwner, HomeToolFragmentObserver(this))
        getVipViewModel()?.loadCommodityList()
    }

    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeToolLayoutBinding {
        return FragmentHomeToolLayoutBinding.inflate(inflater, container, false)
    }


    override fun initView() {
        binding.apply {
            setupRecyclerView(rvClean, viewModel.cleanTools.value)
            setupRecyclerView(rvOptimization, viewModel.optimizationTools.value)
            setupRecyclerView(rvSafety, viewModel.safetyTools.value)
            val decimalFormat = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
            val hz = decimalFormat.format(Checks.getTotalMemory(context) / (1024.0 * 1024.0 * 1024.0))
                .toDouble()
            val used = decimalFormat.format(Checks.getUsedStorage() / (1024.0 * 1024.0 * 1024.0))
                .toDouble() //已经使用的存储空间单位：GB
            val arHZ =
                decimalFormat.format(Checks.getAvailableMemory(context) / (1024.0 * 1024.0 * 1024.0))
                    .toDouble() //可用系统内存
            // avail is memory in use. With total 4.00 GB and 1.00 GB available, avail is 3.00,
            // 3.00 / 4.00 gives ".75", and cpu becomes 75.0 percent.
            val avail = hz - arHZ
            val cpu = decimalFormat.format(avail / hz).toDouble() * 100

            // The storage card gets its percentage from StorageUtils and its GB figure from
            // Checks; the two values are computed separately.
            toolboxView1.setData(
                1,
                "存储空间",
                StorageUtils.getUsedStoragePercent(),
                used.toFloat(),
                "空间清理"
            )
            // The memory card shows the in-use percentage beside the available GB, not the used
            // amount.
            toolboxView2.setData(
                2,
                "运行空间",
                cpu.toFloat(),
                arHZ.toFloat(),
                "内存清理"
            )
            //清理模块点击事件
            toolboxView1.setOnClickListener(SpaceCleanClickListener.INSTANCE)
            toolboxView2.setOnClickListener(BoostClickListener.INSTANCE)
            rlNoVip.setOnClickListener(this@HomeToolFragment)
            clVip.setOnClickListener(this@HomeToolFragment)
            // Init is skipped when the fragment has no attached activity.
            activity?.let {
                newdeepcleanview.init(it, it, it)
            }
        }

    }

    /**
     * ViewModelProvider caches per owner, so each call returns the same instance that initData
     * observes.
     */
    fun getVipViewModel(): VipDialogViewModel? {
        return ViewModelProvider(this).get(VipDialogViewModel::class.java)
    }

    /**
     * 更新会员状态
     */
    fun updateVipState() {
        // These are static flags, so they reflect whatever the last load set, not per-fragment
        // state.
        if (VipDialogViewModel.isMember) {
            binding.rlNoVip.visibility = View.GONE
            binding.clVip.visibility = View.VISIBLE
            // Permanent members see the deadline text alone with renewal hidden; other members get
            // a suffix appended to it.
            if (VipDialogViewModel.isPermanentMember) {
                binding.tvTime.text = VipDialogViewModel.commodityDeadline ?: ""
                binding.tvRenewal.visibility = View.GONE
            } else {
                binding.tvTime.text =
                    (VipDialogViewModel.commodityDeadline ?: "") + "\u5230\u671f"
            }
            // Appends the last four characters of the device id. ViewModelProvider.get returns
            // non-null, so the let block always runs.
            binding.tvUsename.text =
                "\u7528\u6237_" + (getVipViewModel()?.let {
                    DeviceIdProvider.getDeviceId(CommonApp.getInstance().application).let { value ->
                        value.substring(value.length - 4)
                    }
                })
        } else {
            binding.clVip.visibility = View.GONE
            binding.rlNoVip.visibility = View.VISIBLE
        }
    }

    /**
     * Both banners log the same entrance event plus their own click label. The non-member banner
     * only redraws when the user is already a member.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_no_vip -> {
                EventTracker.trackEvent("PayPop", "open_entrance", "工具箱会员banner")
                EventTracker.trackEvent("ToolCase", "page_click", "我要开通")
                if (!VipDialogViewModel.isMember) {
                    ActivityNavigator.openWebPage(
                        "${AdFlags.getBaseUrl()}${
                            AppServiceProvider.getInstance().getAppService().getVipPageUrl()
                        }", "", false, true
                    )
                } else {
                    updateVipState()
                }
            }

            R.id.cl_vip -> {
                EventTracker.trackEvent("PayPop", "open_entrance", "工具箱会员banner")
                EventTracker.trackEvent("ToolCase", "page_click", "去续费")
                if (VipDialogViewModel.isMember) {
                    ActivityNavigator.openWebPage(
                        "${AdFlags.getBaseUrl()}${
                            AppServiceProvider.getInstance().getAppService().getVipPageUrl()
                        }", "", false, true
                    )
                } else {
                    ActivityNavigator.openWebPage(
                        "${AdFlags.getBaseUrl()}${
                            AppServiceProvider.getInstance().getAppService().getVipPageUrl()
                        }", "", false, true
                    )
                }
            }
        }
    }

    /**
     * Reloads membership each time the page returns to the foreground, then redraws from the flags
     * as they currently stand.
     */
    override fun onResume() {
        super.onResume()
        getVipViewModel()?.loadVipInfo()
        updateVipState()
    }

    /**
     * Item taps go to a listener holding the same list the adapter shows. The subtitle uses
     * toString, so any spannable styling is lost.
     */
    fun setupRecyclerView(recyclerView: RecyclerView?, toolsList: List<HomeToolsItem>?) {
        val adapter = object : BaseQuickAdapter<HomeToolsItem, BaseViewHolder>(
            R.layout.item_tool_layout, toolsList
        ) {
            override fun convert(holder: BaseViewHolder, item: HomeToolsItem) {
                holder.getView<ImageView>(R.id.iv).setImageResource(item.icon)
                holder.setText(R.id.tv_title, item.title)
                holder.setText(R.id.tv_sub_title, item.msgSpannable.toString())
            }
        }
        recyclerView?.layoutManager = GridLayoutManager(context, 2)
        recyclerView?.adapter = adapter
        // 设置点击事件
        adapter.setOnItemClickListener(ToolItemClickListener(toolsList))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
