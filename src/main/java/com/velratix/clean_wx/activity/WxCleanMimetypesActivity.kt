/*
 * Shows one category of found files, lets the user tick them, and then exports or deletes the
 * ticked ones. Intent extras give a category id and title; the title picks up to three tabs, and
 * each tab sets fileTyp and asks WxCleanMimetypesViewModel for a list, whose LiveData result
 * replaces junkCleanFinishData. Each group (WxZeroLevelGarbageInfo) keeps its files either in
 * subItems, shown as expandable child rows, or in subList, shown in a four-column grid for two
 * file types. Every tick changes isChecked on the shared items, recomputes the group's junkSize,
 * redraws the adapter and calls updateSelectedJunkSize, which sets the select-all icon and the
 * export and delete buttons.
 */
package com.velratix.clean_wx.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cleanwx.sdk.FileUriUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velratix.clean_wx.R
import com.velratix.clean_wx.activity.viewmodel.WxCleanMimetypesViewModel
import com.velratix.clean_wx.databinding.ActivityWxCleanMimetypesBinding
import com.velratix.clean_wx.dialog.DeleteFilePromptDialog
import com.velratix.clean_wx.dialog.DeriveFilePromptDialog
import com.velratix.clean_wx.dialog.OnButtonClickListener
import com.velratix.clean_wx.fragment.bean.WxOneLevelGarbageInfo
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.velratix.clean_wx.utils.WxDateUtil
import com.velratix.clean_wx.utils.WxFileUtil
import com.velratix.clean_wx.utils.ZFileOtherUtil
import com.xmiles.tool.base.activity.AbstractActivity

import java.util.Locale

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import unnamed.ArrayUtils
import unnamed.Checks
import unnamed.FileDeleter
import unnamed.FilePathUtils
import unnamed.FilePictureLoader
import unnamed.JunkCleanItem
import unnamed.MmkvStore2
import unnamed.ThreadHelper
import unnamed.vg

class WxCleanMimetypesActivity : AbstractActivity<ActivityWxCleanMimetypesBinding>() {
    /**
     * Created in initData; every query and the ad load go through it, so those calls are skipped
     * while it is null.
     */
    private var mViewModel: WxCleanMimetypesViewModel? = null
    /**
     * Tab labels in display order; index 0, 1 and 2 map to tvIndicatorItem1, 2 and 3, and the same
     * index picks the label sent to getFilePathList.
     */
    private val classificationList = ArrayList<String>()
    /**
     * Groups from the last view-model result, shared by the activity and both adapters; check
     * toggles, select-all, export and delete all walk this list and change its items in place.
     */
    private val junkCleanFinishData = ArrayList<JunkCleanItem>()
    private var junkCleanFinishAdapter: WxCleanMimetypesAdapter? = null
    /**
     * True only while every file of every group is checked; recomputed by updateSelectedJunkSize
     * and flipped by the select-all row.
     */
    private var isCheckAll = true

    /**
     * Read from the intent in initView; -2 is both the initial value and the default for a missing
     * extra.
     */
    private var categoryId = -2
    private var categoryTitle = ""
    /**
     * Replaced by setFileTyp on every tab switch before any query; the two values compared against
     * it throughout decide whether a group's files are read from subItems or from the grid-shown
     * subList.
     */
    private var fileTyp = vg.oo0o000O("")
    /**
     * Tab currently selected; stays -1 until updateIndicatorUI runs, and the delete path uses it
     * to reload the same tab.
     */
    private var indicatorIndex = -1
    /**
     * Index of the group to be opened automatically after a result arrives; -1 means none.
     */
    private var expandPosition = -1

    /**
     * Fills classificationList from categoryTitle and shows one tab per label. Known titles give
     * two or three labels; any other title adds only itself, and because the first label then
     * equals the title the tab strip is hidden. It appends without clearing, so it runs once, from
     * initData. For example, a title with three labels shows tvIndicatorItem1 to 3 and leaves the
     * strip visible.
     */
    private fun initIndicatorData() {
        when (categoryTitle) {
            vg.oo0o000O("") -> {
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
            }
            vg.oo0o000O("") -> {
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
            }
            vg.oo0o000O("") -> {
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
            }
            vg.oo0o000O("") -> {
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
            }
            vg.oo0o000O("") -> {
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
                classificationList.add(vg.oo0o000O(""))
            }
            else -> {
                classificationList.add(categoryTitle)
            }
        }
        // The strip only appears when the list starts with something other than the title itself,
        // that is only for the known titles.
        if (classificationList.size > 0 && classificationList[0] != categoryTitle) {
            binding.llIndicator.visibility = View.VISIBLE
            // Only indices 0 to 2 have a view; a fourth label would get no tab.
            classificationList.forEachIndexed { index, name ->
                when (index) {
                    0 -> {
                        binding.tvIndicatorItem1.visibility = View.VISIBLE
                        binding.tvIndicatorItem1.text = name
                    }
                    1 -> {
                        binding.tvIndicatorItem2.visibility = View.VISIBLE
                        binding.tvIndicatorItem2.text = name
                    }
                    2 -> {
                        binding.tvIndicatorItem3.visibility = View.VISIBLE
                        binding.tvIndicatorItem3.text = name
                    }
                }
            }
        } else {
            binding.llIndicator.visibility = View.GONE
        }
    }
    
    /**
     * Wires the title bar, tabs, select-all row and the export and delete buttons. The three
     * action controls start disabled and are only enabled by updateSelectedJunkSize once totals
     * are computed.
     */
    private fun initListener() {
        binding.llAll.isEnabled = false
        binding.tvExport.isEnabled = false
        binding.tvDelete.isEnabled = false

        binding.llTitle.setOnClickListener {
            finish()
        }
        // Each tab first updates fileTyp and the UI through updateIndicatorUI, then queries with
        // its own label, so the query already uses the new fileTyp.
        binding.tvIndicatorItem1.setOnClickListener {
            updateIndicatorUI(0)
            mViewModel?.getFilePathList(fileTyp, categoryId, categoryTitle, classificationList[0])
            showLoading()
        }
        binding.tvIndicatorItem2.setOnClickListener {
            updateIndicatorUI(1)
            mViewModel?.getFilePathList(fileTyp, categoryId, categoryTitle, classificationList[1])
            showLoading()
        }
        binding.tvIndicatorItem3.setOnClickListener {
            updateIndicatorUI(2)
            mViewModel?.getFilePathList(fileTyp, categoryId, categoryTitle, classificationList[2])
            showLoading()
        }
        // Flips isCheckAll and applies it to every file of every group, recomputing each junkSize
        // from the checked files; for a group with files of 3 MB and 2 MB, selecting all gives
        // junkSize 5 MB and clearing gives 0.
        binding.llAll.setOnClickListener {
            isCheckAll = !isCheckAll
            binding.ivSelect.setImageResource(
                if (isCheckAll) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor
            )
            for (i in junkCleanFinishData) {
                if (i is WxZeroLevelGarbageInfo) {
                    var totalSize: Long = 0
                    // Outside the two grid types the files are in subItems, otherwise in subList;
                    // this same test recurs in every loop below.
                    if (fileTyp != vg.oo0o000O("") && fileTyp != vg.oo0o000O("")) {
                        i.subItems?.forEach { item ->
                            item.isChecked = isCheckAll
                            if (item.isChecked) {
                                totalSize += item.totalSize
                            }
                        }
                    } else {
                        i.subList?.forEach { item ->
                            item.isChecked = isCheckAll
                            if (item.isChecked) {
                                totalSize += item.totalSize
                            }
                        }
                    }
                    i.junkSize = totalSize
                }
            }
            junkCleanFinishAdapter?.notifyDataSetChanged()
            updateSelectedJunkSize()
        }

        // When MmkvStore2.getBool returns true for DeriveFilePromptDialog.KEY_DON_TIP, checked
        // files are moved at once through WxFileUtil.moveFile; otherwise the prompt dialog is
        // shown and the move runs only from its second button. The list is not reloaded after
        // exporting.
        binding.tvExport.setOnClickListener {
            if (MmkvStore2.getBool(DeriveFilePromptDialog.KEY_DON_TIP, false)) {
                for (i in junkCleanFinishData) {
                    if (i is WxZeroLevelGarbageInfo) {
                        if (fileTyp != vg.oo0o000O("") && fileTyp != vg.oo0o000O("")) {
                            i.subItems?.forEach { item ->
                                if (item.isChecked) {
                                    WxFileUtil.moveFile(this, item.filePath)
                                }
                            }
                        } else {
                            i.subList?.forEach { item ->
                                if (item.isChecked) {
                                    WxFileUtil.moveFile(this, item.filePath)
                                }
                            }
                        }
                    }
                }
                return@setOnClickListener
            }
            val dialog = DeriveFilePromptDialog(this)
            dialog.addButtonListener(object :OnButtonClickListener {
                // Closing the dialog or pressing its first button does nothing.
                override fun onClosed() {

                }

                override fun onButton1() {
                }
                override fun onButton2() {
                    for (i in junkCleanFinishData) {
                        if (i is WxZeroLevelGarbageInfo) {
                            if (fileTyp != vg.oo0o000O("") && fileTyp != vg.oo0o000O("")) {
                                i.subItems?.forEach { item ->
                                    if (item.isChecked) {
                                        WxFileUtil.moveFile(this@WxCleanMimetypesActivity, item.filePath)
                                    }
                                }
                            } else {
                                i.subList?.forEach { item ->
                                    if (item.isChecked) {
                                        WxFileUtil.moveFile(this@WxCleanMimetypesActivity, item.filePath)
                                    }
                                }
                            }
                        }
                    }
                }
            })
            dialog.show()
        }
        // Deletion always asks first; the second button deletes every checked file with a
        // non-empty path and shows a toast for a checked file whose path is empty.
        binding.tvDelete.setOnClickListener {
            val dialog = DeleteFilePromptDialog(this)
            dialog.addButtonListener(object :OnButtonClickListener {
                override fun onClosed() {

                }

                override fun onButton1() {
                }
                override fun onButton2() {
                    val deleteItems = ArrayList<JunkCleanItem>()
                    deleteItems.clear()
                    for (i in junkCleanFinishData) {
                        if (i is WxZeroLevelGarbageInfo) {
                            // For subItems groups only the files are deleted here; the list is
                            // then rebuilt by querying again below rather than edited locally.
                            if (fileTyp != vg.oo0o000O("") && fileTyp != vg.oo0o000O("")) {
                                i.subItems?.forEach { item ->
                                    if (item.isChecked) {
                                        if (item.filePath.isNotEmpty()) {
                                            FileDeleter.delete(item.filePath)
                                        } else {
                                            ToastUtils.showShort(vg.oo0o000O(""))
                                        }
                                    }
                                }
                            } else {
                                // For grid groups the checked files are taken out of subList, and
                                // a group whose subList ends up empty is queued in deleteItems.
                                val deleteSubList = ArrayList<WxOneLevelGarbageInfo>()
                                deleteSubList.clear()
                                i.subList?.forEach { item ->
                                    if (item.isChecked) {
                                        deleteSubList.add(item)
                                        if (item.filePath.isNotEmpty()) {
                                            FileDeleter.delete(item.filePath)
                                        } else {
                                            ToastUtils.showShort(vg.oo0o000O(""))
                                        }
                                    }
                                }
                                i.subList?.removeAll(deleteSubList)
                                if (i.subList.size == 0) {
                                    deleteItems.add(i)
                                }
                            }
                        }
                    }
                    // Reloads the current tab by indicatorIndex and returns before the local
                    // cleanup, which only applies to grid groups.
                    if (fileTyp != vg.oo0o000O("") && fileTyp != vg.oo0o000O("")) {
                        mViewModel?.getFilePathList(fileTyp, categoryId, categoryTitle, classificationList[indicatorIndex])
                        showLoading()
                        return
                    }
                    // Drops emptied groups, then recomputes each remaining group's junkSize from
                    // its still-checked files before redrawing.
                    junkCleanFinishData.removeAll(ArrayUtils.toCollection(deleteItems))
                    junkCleanFinishData.forEach {
                        if (it is WxZeroLevelGarbageInfo) {
                            var totalSize: Long = 0
                            it.subList?.forEach { item ->
                                if (item.isChecked) {
                                    totalSize += item.totalSize
                                }
                            }
                            it.junkSize = totalSize
                        }
                    }
                    junkCleanFinishAdapter?.notifyDataSetChanged()
                    updateSelectedJunkSize()
                }
            })
            dialog.show()
        }
    }

    /**
     * Picks fileTyp and the export button's label from the tab text; the tests run in order, so
     * the first fragment found wins, and anything unmatched falls to the last branch.
     */
    private fun setFileTyp(fileTab: String) {
        fileTyp = when {
            fileTab.contains(vg.oo0o000O("")) -> {
                binding.tvExport.text = vg.oo0o000O("")
                vg.oo0o000O("")
            }
            fileTab.contains(vg.oo0o000O("")) -> {
                binding.tvExport.text = vg.oo0o000O("")
                vg.oo0o000O("")
            }
            else -> {
                binding.tvExport.text = vg.oo0o000O("")
                vg.oo0o000O("")
            }
        }
    }

    /**
     * Marks tab position as selected: stores indicatorIndex, highlights that tab, sets fileTyp
     * from its text and updates the hint in tvToast by categoryTitle. It then resets the screen to
     * the empty state (no-data view shown, select-all unticked, export and delete greyed and
     * disabled) until the next result reaches updateSelectedJunkSize. Clearing
     * firstNsvListIsVisible lets the adapter open one group automatically again for the new tab.
     */
    @SuppressLint("")
    private fun updateIndicatorUI(position: Int) {
        indicatorIndex = position
        when (position) {
            0 -> {
                binding.tvIndicatorItem1.setBackgroundResource(R.drawable.radius_12dp_ffffff)
                binding.tvIndicatorItem2.setBackgroundResource(R.drawable.radius_12dp_fff3f5f8)
                binding.tvIndicatorItem3.setBackgroundResource(R.drawable.radius_12dp_fff3f5f8)

                setFileTyp(binding.tvIndicatorItem1.text.toString())
            }
            1 -> {
                binding.tvIndicatorItem1.setBackgroundResource(R.drawable.radius_12dp_fff3f5f8)
                binding.tvIndicatorItem2.setBackgroundResource(R.drawable.radius_12dp_ffffff)
                binding.tvIndicatorItem3.setBackgroundResource(R.drawable.radius_12dp_fff3f5f8)

                setFileTyp(binding.tvIndicatorItem2.text.toString())
            }
            2 -> {
                binding.tvIndicatorItem1.setBackgroundResource(R.drawable.radius_12dp_fff3f5f8)
                binding.tvIndicatorItem2.setBackgroundResource(R.drawable.radius_12dp_fff3f5f8)
                binding.tvIndicatorItem3.setBackgroundResource(R.drawable.radius_12dp_ffffff)

                setFileTyp(binding.tvIndicatorItem3.text.toString())
            }
        }
        // Titles not named here leave tvToast unchanged; some hints include the current tab label
        // and others the app name from AppUtils.getAppName.
        when (categoryTitle) {
            vg.oo0o000O(""), vg.oo0o000O("") -> {
                binding.tvToast.text = vg.oo0o000O("") + classificationList[position] + vg.oo0o000O("")
            }
            vg.oo0o000O("") -> {
                binding.tvToast.text = vg.oo0o000O("")
            }
            vg.oo0o000O(""), vg.oo0o000O("") -> {
                binding.tvToast.text = vg.oo0o000O("") + AppUtils.getAppName() + vg.oo0o000O("")
            }
        }
        junkCleanFinishAdapter?.firstNsvListIsVisible = false
        binding.clNoData.visibility = View.VISIBLE
        binding.tvExport.setBackgroundResource(R.drawable.radius_8dp_1a00ca76)
        binding.tvDelete.setBackgroundResource(R.drawable.radius_8dp_1a00ca76)
        binding.tvExport.setTextColor(Color.parseColor(vg.oo0o000O("")))
        binding.tvDelete.setTextColor(Color.parseColor(vg.oo0o000O("")))
        binding.ivSelect.setImageResource(R.drawable.ic_new_junk_item_nor)
        binding.llAll.isEnabled = false
        binding.tvExport.isEnabled = false
        binding.tvDelete.isEnabled = false
    }

    /**
     * Shows the no-data view only for an empty list, then sums the sizes of checked files and sets
     * isCheckAll to false as soon as one file is unchecked. Example: files of 4 MB checked and 1
     * MB unchecked give totalSize 4 MB, an unticked select-all icon and enabled buttons. With no
     * files at all isCheckAll stays true but totalSize is 0, so export and delete stay disabled.
     */
    private fun updateSelectedJunkSize() {
        if (junkCleanFinishData.size > 0) {
            binding.clNoData.visibility = View.GONE
        } else {
            binding.clNoData.visibility = View.VISIBLE
        }
        var totalSize: Long = 0
        isCheckAll = true
        if (fileTyp != vg.oo0o000O("") && fileTyp != vg.oo0o000O("")) {
            for (i in junkCleanFinishData) {
                if (i is WxZeroLevelGarbageInfo) {
                    i.subItems?.forEach {
                        if (it.isChecked) {
                            totalSize += it.totalSize
                        } else {
                            isCheckAll = false
                        }
                    }
                }
            }
        } else {
            for (i in junkCleanFinishData) {
                if (i is WxZeroLevelGarbageInfo) {
                    i.subList?.forEach {
                        if (it.isChecked) {
                            totalSize += it.totalSize
                        } else {
                            isCheckAll = false
                        }
                    }
                }
            }
        }

        // The select-all row is enabled whenever totals are recomputed, even for an empty result.
        binding.llAll.isEnabled = true
        binding.ivSelect.setImageResource(
            if (isCheckAll) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor
        )
        // Export and delete are enabled only while at least one checked byte is selected.
        if (totalSize > 0) {
            binding.tvExport.setBackgroundResource(R.drawable.radius_8dp_ff00ca76)
            binding.tvDelete.setBackgroundResource(R.drawable.radius_8dp_ff00ca76)
            binding.tvExport.setTextColor(Color.parseColor(vg.oo0o000O("")))
            binding.tvDelete.setTextColor(Color.parseColor(vg.oo0o000O("")))
            binding.tvExport.isEnabled = true
            binding.tvDelete.isEnabled = true
        } else {
            binding.tvExport.setBackgroundResource(R.drawable.radius_8dp_1a00ca76)
            binding.tvDelete.setBackgroundResource(R.drawable.radius_8dp_1a00ca76)
            binding.tvExport.setTextColor(Color.parseColor(vg.oo0o000O("")))
            binding.tvDelete.setTextColor(Color.parseColor(vg.oo0o000O("")))
            binding.tvExport.isEnabled = false
            binding.tvDelete.isEnabled = false
        }
        ZFileOtherUtil.getFileSizeWithPair(totalSize)
    }

    /**
     * Creates the view model, builds the tabs, selects the first tab and issues its query, then
     * starts the ad load and observes results. It reads categoryTitle and categoryId, so it
     * depends on initView having read the intent; classificationList[0] exists because
     * initIndicatorData adds at least one label.
     */
    override fun initData() {
        mViewModel = vm(this,WxCleanMimetypesViewModel::class.java)
        initIndicatorData()
        updateIndicatorUI(0)
        mViewModel?.getFilePathList(fileTyp, categoryId, categoryTitle, classificationList[0])
        showLoading()
        mViewModel?.loadFlowAd(this, binding.flContainer)
        // Each result hides the loader, replaces the shared list, hands it to the adapter and then
        // recomputes the totals, so the buttons follow the new data.
        mViewModel?.junkCleanFinishData?.observe(this) {
            binding.lvLoading.visibility = View.GONE
            junkCleanFinishData.clear()
            junkCleanFinishData.addAll(it)
            junkCleanFinishAdapter?.setNewData(junkCleanFinishData)
            // When this condition holds, the last group's index is saved in expandPosition and
            // that group is expanded; convert uses the same index to show its arrow as open once.
            if (fileTyp != vg.oo0o000O("") || (fileTyp != vg.oo0o000O("") && junkCleanFinishData.size > 0)) {
                expandPosition = junkCleanFinishData.size - 1
                junkCleanFinishAdapter?.expand(expandPosition)
            }
            junkCleanFinishAdapter?.notifyDataSetChanged()
            updateSelectedJunkSize()
        }
    }

    /**
     * Reads the category id and title from the intent and sets up the empty adapter and the
     * listeners; the data itself is requested in initData.
     */
    override fun initView() {
        categoryId = intent.getIntExtra(KEY_TYPE_CATEGORY_ID, -2)
        // Appending "" turns a missing title into the text "null", which falls to the else branch
        // of initIndicatorData, so such a screen gets a single tab and a hidden strip.
        categoryTitle = intent.getStringExtra(KEY_TYPE_CATEGORY_TITLE) + ""
        binding.tvTitle.text = categoryTitle
        junkCleanFinishAdapter = WxCleanMimetypesAdapter(ArrayList())
        binding.rvCleanContent.layoutManager = LinearLayoutManager(binding.rvCleanContent.context)
        binding.rvCleanContent.adapter = junkCleanFinishAdapter
        initListener()
    }

    /*** *******************************************************************生命周期方法************************************************************ */

    override fun onCreate(savedInstanceState: Bundle?) {
        // Android needs window features requested before content is added, so this call comes
        // ahead of super.onCreate.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        Checks.setStatusBarLightMode(this, false)
    }

    /**
     * Calls refreshOnUi on the view model's ad worker and then drops the reference, so it is not
     * kept past this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mViewModel?.mAdWorker != null) {
            mViewModel?.mAdWorker!!.refreshOnUi()
            mViewModel?.mAdWorker = null
        }
    }

    /*** ************************************************************初始化属性方法********************************************************* */

    override fun getBinding(inflater: LayoutInflater): ActivityWxCleanMimetypesBinding {
        return ActivityWxCleanMimetypesBinding.inflate(inflater)
    }


    /**
     * Binds two row types: 0 for a group header (WxZeroLevelGarbageInfo) and 1 for a single file
     * row (WxOneLevelGarbageInfo). Child rows come from expanding a header whose files are in
     * subItems; grid groups instead show their subList in a nested RecyclerView inside the header.
     * Checks are written straight into the shared items, and each toggle redraws the whole adapter
     * and the totals.
     */
    inner class WxCleanMimetypesAdapter(data: List<JunkCleanItem>) :
        BaseMultiItemQuickAdapter<JunkCleanItem, BaseViewHolder>(data) {
        /**
         * Set once the automatic opening of a group has been applied, so later rebinds don't
         * reopen a group the user closed; updateIndicatorUI clears it.
         */
        var firstNsvListIsVisible = false
        init {
            addItemType(0, R.layout.item_wx_clean_level_00)
            addItemType(1, R.layout.item_wx_clean_level_01)
        }

        override fun convert(helper: BaseViewHolder, item: JunkCleanItem) {
            val pos = helper.adapterPosition
            when (helper.itemViewType) {
                1 -> {
                    val mItem = item as WxOneLevelGarbageInfo
                    val ivAppIcon = helper.getView<ImageView>(R.id.iv_app_icon)
                    val tvAppName = helper.getView<TextView>(R.id.tvFileName)
                    val tvJunkSize = helper.getView<TextView>(R.id.tv_junk_size)
                    val tvDate = helper.getView<TextView>(R.id.tvDate)
                    val ivCheck = helper.getView<ImageView>(R.id.iv_check)

                    val isChecked = mItem.isChecked

                    tvAppName.text = mItem.appGarbageName
                    tvJunkSize.text = ConvertUtils.byte2FitMemorySize(mItem.totalSize, 2)
                    ivCheck.setImageResource(if (isChecked) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor)
                    tvDate.text = WxDateUtil.timeOfLongToStr(mItem.time)
                    // Toggles this file, then finds the group whose title equals the file's title
                    // and recomputes that group's junkSize from its checked subItems.
                    ivCheck.setOnClickListener {
                        mItem.isChecked = !mItem.isChecked
                        for (i in junkCleanFinishData) {
                            if (i is WxZeroLevelGarbageInfo) {
                                var totalSize: Long = 0
                                if (i.title.equals(mItem.title)) {
                                    i.subItems?.forEach { file ->
                                        if (file.isChecked) {
                                            totalSize += file.totalSize
                                        }
                                    }
                                    i.junkSize = totalSize
                                }
                            }
                        }
                        junkCleanFinishAdapter?.notifyDataSetChanged()
                        updateSelectedJunkSize()
                    }
                    tvJunkSize.setTextColor(Color.parseColor(if (isChecked) vg.oo0o000O("") else vg.oo0o000O("")))
                    val filePath = mItem.filePath
                    // The icon is picked from the file extension by getFileType below.
                    ivAppIcon.setImageResource(getFileType(filePath))
                    helper.itemView.setOnClickListener {
                        val filePath1 = mItem.filePath
                        // remember the loader chosen for this file before handing it the clicked view
                        val loader = FilePictureLoader.InstanceHolder.instance
                        val fileLoader = loader.selectLoader(filePath1)
                        loader.currentLoader = fileLoader
                        fileLoader.openPicture(filePath1, it)
                    }
                }
                0 -> {
                    // Group header: the arrow, check mark and size reflect the group's files, and
                    // the nested grid is only filled for the two grid file types.
                    val mItem = item as WxZeroLevelGarbageInfo
                    val itemLeftIcon = helper.getView<ImageView>(R.id.item_left_icon)
                    val itemLeftText = helper.getView<TextView>(R.id.tvTiem)
                    val itemJunkNumber = helper.getView<TextView>(R.id.item_junk_number)
                    val ivCheck = helper.getView<ImageView>(R.id.iv_check)
                    val nsvList = helper.getView<NestedScrollView>(R.id.nsv_list)
                    val mimetypesPlaceholder = helper.getView<RecyclerView>(R.id.mimetypes_placeholder)

                    // A true isNsvListIsVisible hides the nested grid and false shows it; header
                    // taps toggle this flag for grid groups.
                    if (mItem.isNsvListIsVisible) {
                        nsvList.visibility = View.GONE
                    } else {
                        nsvList.visibility = View.VISIBLE
                    }

                    // The header counts as checked when at least one of its files is checked, not
                    // only when all are.
                    var isChecked = false
                    itemLeftText.text = mItem.title
                    if (mItem.fileType != vg.oo0o000O("") && mItem.fileType != vg.oo0o000O("")) {
                        mItem.subItems?.forEach {
                            if (it.isChecked) {
                                isChecked = true
                            }
                        }
                        // Only the header at expandPosition is marked open, and only on the first
                        // bind after a result.
                        if (pos == expandPosition && !firstNsvListIsVisible) {
                            mItem.isExpansion = true
                            firstNsvListIsVisible = true
                        }
                    } else {
                        mItem.subList?.forEach {
                            if (it.isChecked) {
                                isChecked = true
                            }

                            // This runs inside the subList loop, so only a non-empty last group is
                            // opened; it shows its grid and open arrow and sets the flags so this
                            // happens once.
                            if (pos == data.size - 1 && !firstNsvListIsVisible) {
                                nsvList.visibility = View.VISIBLE
                                itemLeftIcon.setImageResource(R.drawable.ic_arrow_pulldown_blue)
                                mItem.isNsvListIsVisible = false
                                mItem.isExpansion = true
                                firstNsvListIsVisible = true
                            }
                        }
                    }
                    ivCheck.setImageResource(if (isChecked) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor)
                    // Sets every file of this group to the opposite of the header's current state:
                    // if any file is checked all become unchecked, and if none is checked all
                    // become checked. With 1 of 3 files checked, one tap clears all three and
                    // junkSize becomes 0. The group is found by matching its list index to this
                    // row's adapter position.
                    ivCheck.setOnClickListener {
                        junkCleanFinishData.forEachIndexed { index, i ->
                            if (i is WxZeroLevelGarbageInfo) {
                                if (index == pos) {
                                    var totalSize1: Long = 0
                                    if (mItem.fileType != vg.oo0o000O("") && mItem.fileType != vg.oo0o000O("")) {
                                        i.subItems?.forEach {
                                            it.isChecked = !isChecked
                                            if (it.isChecked) {
                                                totalSize1 += it.totalSize
                                            }
                                        }
                                        i.junkSize = totalSize1
                                    } else {
                                        i.subList?.forEach {
                                            it.isChecked = !isChecked
                                            if (it.isChecked) {
                                                totalSize1 += it.totalSize
                                            }
                                        }
                                        i.junkSize = totalSize1
                                    }
                                }
                            }
                        }
                        junkCleanFinishAdapter?.notifyDataSetChanged()
                        updateSelectedJunkSize()
                    }
                    // Grid groups get a fresh four-column adapter on each bind, filled from
                    // subList; fatherPosition ties its toggles back to this group.
                    if (mItem.fileType == vg.oo0o000O("") || mItem.fileType == vg.oo0o000O("")) {
                        val gridStyleAdapter = GridStyleAdapter(pos)
                        mimetypesPlaceholder.layoutManager = GridLayoutManager(this@WxCleanMimetypesActivity, 4, GridLayoutManager.VERTICAL, false)
                        mimetypesPlaceholder.adapter = gridStyleAdapter
                        gridStyleAdapter.setNewData(mItem.subList)
                    }
                    if (mItem.isExpansion) {
                        itemLeftIcon.setImageResource(R.drawable.ic_arrow_pulldown_blue)
                    } else {
                        itemLeftIcon.setImageResource(R.drawable.ic_arrow_blue)
                    }
                    // junkSize is the checked total kept by the toggles, formatted with two
                    // decimals.
                    itemJunkNumber.text = ConvertUtils.byte2FitMemorySize(mItem.junkSize, 2)
                    itemJunkNumber.setTextColor(Color.parseColor(if (isChecked) vg.oo0o000O("") else vg.oo0o000O("")))
                    // For subItems groups a tap collapses or expands the child rows without
                    // animation; for grid groups it flips isNsvListIsVisible. Either way
                    // isExpansion flips too, which picks the arrow icon on the next bind.
                    helper.itemView.setOnClickListener {
                        if (mItem.fileType != vg.oo0o000O("") && mItem.fileType != vg.oo0o000O("")) {
                            if (mItem.isExpanded) {
                                this.collapse(pos, false)
                            } else {
                                this.expand(pos, false)
                            }
                        } else {
                            for ((index, wxZeroLevelGarbageInfo) in junkCleanFinishData.withIndex()) {
                                if (wxZeroLevelGarbageInfo is WxZeroLevelGarbageInfo && index == pos) {
                                    wxZeroLevelGarbageInfo.isNsvListIsVisible = !wxZeroLevelGarbageInfo.isNsvListIsVisible
                                }
                            }
                        }
                        for ((index, wxZeroLevelGarbageInfo) in junkCleanFinishData.withIndex()) {
                            if (wxZeroLevelGarbageInfo is WxZeroLevelGarbageInfo && index == pos) {
                                wxZeroLevelGarbageInfo.isExpansion = !wxZeroLevelGarbageInfo.isExpansion
                            }
                        }
                        junkCleanFinishAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * Maps the lowercased extension to an icon drawable and uses the unknown-file icon when
         * nothing matches. Lowercasing with the fixed Locale.CHINA keeps the result the same
         * whatever the device locale is.
         */
        fun getFileType(filePath: String): Int {
            return when (filePath.getFileType().lowercase(Locale.CHINA)) {
                vg.oo0o000O("") -> R.drawable.ic_wx_files_word
                vg.oo0o000O("") -> R.drawable.ic_wx_files_pdf
                vg.oo0o000O("") -> R.drawable.ic_wx_files_ppt
                vg.oo0o000O("") -> R.drawable.ic_wx_files_all
                vg.oo0o000O("") -> R.drawable.ic_wx_files_excel
                vg.oo0o000O("") -> R.drawable.ic_wx_files_all
                vg.oo0o000O("") -> R.drawable.ic_wx_files_zip
                vg.oo0o000O("") -> R.drawable.ic_wx_files_word
                vg.oo0o000O("") -> R.drawable.ic_wx_files_all
                vg.oo0o000O("") -> R.drawable.ic_wx_files_ppt
                vg.oo0o000O("") -> R.drawable.ic_wx_files_excel
                else -> R.drawable.ic_wx_files_unknow
            }
        }

        /**
         * Returns the text after the last separator; when there is none, lastIndexOf gives -1, so
         * the whole string is returned.
         */
        fun String.getFileType(): String {
            return substring(lastIndexOf(vg.oo0o000O("")) + 1, length)
        }

        /**
         * Grid of one group's subList; fatherPosition is the group's index in junkCleanFinishData.
         */
        inner class GridStyleAdapter(var fatherPosition: Int) :
            BaseQuickAdapter<WxOneLevelGarbageInfo, BaseViewHolder>(R.layout.item_wx_file_image, ArrayList()) {
            /**
             * Binds a grid cell: size label, thumbnail and check mark. Paths whose
             * FilePathUtils.toLowerCasePath result matches neither of two values use
             * FilePictureLoader thumbnails with the play icon hidden; the others are loaded by
             * Glide as a bitmap from a file URI, center-cropped with 10 dp rounded corners, with a
             * fallback icon for loading and errors, and show the play icon. Tapping the check mark
             * flips only the cell at this position within the parent group and recomputes that
             * group's junkSize.
             */
            @SuppressLint("CheckResult")
            override fun convert(helper: BaseViewHolder, item: WxOneLevelGarbageInfo) {
                val pos = helper.adapterPosition
                val itemIcon = helper.getView<ImageView>(R.id.item_icon)
                val ivIsSelect = helper.getView<ImageView>(R.id.iv_is_select)
                val ivPlay = helper.getView<ImageView>(R.id.ivPlay)

                helper.getView<TextView>(R.id.tvTotalSize).text = ConvertUtils.byte2FitMemorySize(item.totalSize, 2)

                val filePath = item.filePath
                if (FilePathUtils.toLowerCasePath(filePath) != vg.oo0o000O("")
                    && FilePathUtils.toLowerCasePath(item.filePath) != vg.oo0o000O("")) {
                    FilePictureLoader.InstanceHolder.instance.loadThumbnail(item.filePath, itemIcon)
                    ivPlay.visibility = View.GONE
                } else {
                    vg.oo0o000O("")
                    FileUriUtil.fromPath(item.filePath).toString()
                    val requestManager = Glide.with(itemIcon.context)
                    val uri = FileUriUtil.fromPath(item.filePath)
                    val requestBuilder = requestManager.asBitmap().load(uri)
                    val options = RequestOptions()
                    val otherIcon = com.noah.filemanager.R.drawable.ic_zfile_other
                    options.placeholder(otherIcon)
                    options.error(otherIcon)
                    options.dontAnimate()
                    options.transform(
                        CenterCrop(),
                        RoundedCornersTransformation(Checks.dp2px(10), 0, RoundedCornersTransformation.CornerType.ALL)
                    )
                    requestBuilder.apply(options).into(itemIcon)
                    ivPlay.visibility = View.VISIBLE
                }
                ivIsSelect.setImageResource(if (item.isChecked) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor)
                ivIsSelect.setOnClickListener {
                    junkCleanFinishData.forEachIndexed { index, junkCleanItem ->
                        if (junkCleanItem is WxZeroLevelGarbageInfo) {
                            if (index == fatherPosition) {
                                var totalSize: Long = 0
                                junkCleanItem.subList?.forEachIndexed { index2, item ->
                                    if (index2 == pos) {
                                        item.isChecked = !item.isChecked
                                    }
                                    if (item.isChecked) {
                                        totalSize += item.totalSize
                                    }
                                }
                                junkCleanItem.junkSize = totalSize
                            }
                        }
                    }
                    junkCleanFinishAdapter?.notifyDataSetChanged()
                    updateSelectedJunkSize()
                }
                // Opens the file with the picture loader chosen for its path, except for the three
                // listed path values, which go to WxFileUtil.openVideoFile.
                helper.itemView.setOnClickListener {
                    if (FilePathUtils.toLowerCasePath(item.filePath) != vg.oo0o000O("")
                        && FilePathUtils.toLowerCasePath(item.filePath) != vg.oo0o000O("")
                        && FilePathUtils.toLowerCasePath(item.filePath) != vg.oo0o000O("")) {
                        val filePath3 = item.filePath
                        val loader = FilePictureLoader.InstanceHolder.instance
                        val fileLoader = loader.selectLoader(filePath3)
                        loader.currentLoader = fileLoader
                        fileLoader.openPicture(filePath3, it)
                    } else {
                        WxFileUtil.openVideoFile(this@WxCleanMimetypesActivity, item.filePath)
                    }
                }
            }
        }
    }

    /**
     * Shows the loading view and schedules it to become INVISIBLE after 10000 ms, so it cannot
     * stay up if no result comes; a result arriving sooner hides it at once.
     */
    internal fun showLoading() {
        binding.lvLoading.visibility = View.VISIBLE
        ThreadHelper.postDelayed({
            binding.lvLoading.visibility = View.INVISIBLE
        }, 10000L)
    }

    /**
     * Intent extra keys read by initView; the launching screen puts the category id and title
     * under them.
     */
    companion object {
        @JvmField
        val KEY_TYPE_CATEGORY_ID: String = vg.oo0o000O("")
        @JvmField
        val KEY_TYPE_CATEGORY_TITLE: String = vg.oo0o000O("")
    }
}
