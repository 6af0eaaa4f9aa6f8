/*
 * Shows four fixed member-feature tiles in a two-column grid. onViewCreated attaches the adapter,
 * sends tile clicks to HomeToolItemClickListener, and turns every memberStatus emission of the
 * fragment-scoped VipDialogViewModel into a new memberUpdateTime stamp, which HomeToolObserver
 * watches. Each tile's badge rereads the member flag only when refresh or refreshToolItems rebinds
 * the grid.
 */
package com.lorvaria.cleaner.cleanbox.toolpage.fragment

import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.cleanbox.R
import com.lorvaria.cleaner.cleanbox.toolpage.data.HomeToolsItem
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.VipDialogActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.autoquicenandclean.viewmodel.VipDialogViewModel
import unnamed.HomeToolItemClickListener
import unnamed.HomeToolObserver

/**
 * 新版工具箱：会员功能宫格（0 深度清理、1 深度加速、2 自动清理、3 自动加速），点击按会员状态分发；
 * 会员状态更新后刷新宫格的会员标记。
 */
class NewHomeToolFragment : Fragment() {

    /**
     * Created on first use, in onViewCreated. It is scoped to this fragment, so the same instance
     * outlives a recreated view.
     */
    val vipViewModel by lazy { ViewModelProvider(this)[VipDialogViewModel::class.java] }

    /** 会员状态最近一次更新的时间 */
    val memberUpdateTime = MutableLiveData<Long>()

    private val tools = listOf("深度清理", "深度加速", "自动清理", "自动加速").map {
        // Each title becomes an item with an empty message and empty button text, the shared tool
        // icon, 0 and Uri.EMPTY. Only the title is bound below.
        HomeToolsItem(it, SpannableString(""), R.drawable.home_tool_icon, "", 0, Uri.EMPTY)
    }

    val adapter = object : BaseQuickAdapter<HomeToolsItem, BaseViewHolder>(R.layout.item_new_home_tool, tools) {
        override fun convert(helper: BaseViewHolder, item: HomeToolsItem) {
            helper.setText(R.id.tv_new_tool_title, item.title)
            // The static member flag is read at bind time, so a badge changes only when its item
            // is rebound: non-members see it, members don't.
            helper.setVisible(R.id.tv_new_tool_vip, !VipDialogViewModel.isMember)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_new_home_tool, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.rv_new_home_tool)
        list.layoutManager = GridLayoutManager(context, 2)
        list.adapter = adapter
        adapter.setOnItemClickListener(HomeToolItemClickListener(this))
        // Both observers follow the view's lifecycle, so they are dropped with the view and
        // registered again by the next onViewCreated.
        memberUpdateTime.observe(viewLifecycleOwner, HomeToolObserver(this))
        // A fresh timestamp on each emission means every status update reaches memberUpdateTime's
        // observer, even a repeat of the same status.
        vipViewModel.memberStatus.observe(viewLifecycleOwner) { memberUpdateTime.value = System.currentTimeMillis() }
    }

    fun refresh() {
        refreshToolItems()
    }

    fun refreshToolItems() {
        // Rebinds all four tiles, so each badge rereads the member flag.
        adapter.notifyDataSetChanged()
    }

    /** 非会员点会员功能：会员购买弹窗 */
    fun showVipDialog() {
        // Does nothing while the fragment has no context.
        val context = context ?: return
        VipDialogActivity.start2(context, null)
    }
}
