/*
 * Shows the scan and its result in two lists that share the same entry objects. The category list
 * is backed by itemList, with one JunkScanFinishItem per category. The entry list holds the found
 * first-level entries, and its second-level folders are added when an entry is expanded. Scan
 * progress comes in through showScanning. The result comes in through onScanFinished, for a real
 * scan, or onFakeScanFinished, which shows only a size. Checks flow back through
 * updateCheckedState and refreshCleanButton, which keep the category checks, the shown size and
 * the clean button text in step.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.cleaner.R
import com.quavafen.base_clean.newclean.bean.GarbageType
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import com.quavafen.base_clean.newclean.bean.SecondLevelGarbageInfo
import kotlin.jvm.internal.Ref
import unnamed.FileSizeUtils
import unnamed.GarbageScanner
import unnamed.GroupCheckClickListener
import unnamed.GroupItemClickListener
import unnamed.JunkCleanItem
import unnamed.JunkItemClickListener
import unnamed.JunkScanFinishItem

/**
 * The junk scan: found size while scanning, then the junk per category ("缓存垃圾", "安装包") with a
 * check each, and below them every found entry (checkable, tapping folds out its folders).
 */
class NewJunkScanFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Told when the user cleans: the size to clean and the chosen cache and apk entries. */
    interface Listener {
        /**
         * Must be implemented. onClean has a default that forwards here, so one method serves both
         * calls.
         */
        fun onScanFinished(size: Long, cacheList: List<OneLevelGarbageInfo>, apkList: List<OneLevelGarbageInfo>)

        fun onClean(size: Long, cacheList: List<OneLevelGarbageInfo>, apkList: List<OneLevelGarbageInfo>) =
            onScanFinished(size, cacheList, apkList)
    }

    /**
     * Set from outside before onScanFinished. If it is null, the result is two empty categories.
     */
    var garbageScanner: GarbageScanner? = null
    var cleanListener: Listener? = null
    /**
     * This list is the category adapter's own data, so changing it and calling notify updates the
     * rows without copying.
     */
    val itemList: MutableList<JunkCleanItem> = ArrayList()
    /**
     * Another name for itemList, not a copy.
     */
    val junkList: MutableList<JunkCleanItem> get() = itemList
    /**
     * The total of all found entries after a scan. It is not changed when checks change.
     */
    var totalSize = 0L
    var adapter: JunkAdapter? = null
    var groupAdapter: GarbageAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_new_junk_scan_finish, this, true)
        // The adapter is built on itemList itself, so showResult fills it by editing the list in
        // place.
        adapter = JunkAdapter(itemList, this).also { setUp(R.id.rv_junk_category, it) }
        // Starts empty. showResult replaces its data through setNewData.
        groupAdapter = GarbageAdapter(ArrayList(), this).also { setUp(R.id.rv_junk_group, it) }
        // a category's check changes its entries' checks: the entry list shows them again
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                groupAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Each list gets a vertical LinearLayoutManager before its adapter is attached.
     */
    private fun setUp(id: Int, adapter: RecyclerView.Adapter<*>) {
        findViewById<RecyclerView>(id).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /** A found entry was checked or unchecked: its category follows it, then size and button. */
    fun updateCheckedState() {
        for (item in itemList) {
            if (item is JunkScanFinishItem) {
                // A category counts as checked when any of its entries is. For example, with
                // entries checked, unchecked, unchecked it is true, and with none checked it is
                // false.
                item.isCheck = item.subList.any { it.isChecked }
            }
        }
        // This notify triggers the observer registered in init, so the entry list is redrawn as
        // well.
        adapter?.notifyDataSetChanged()
        refreshCleanButton(this)
    }

    fun showScanning(path: String?, size: Long) {
        // A null path keeps the last path on screen and only updates the size.
        if (path != null) {
            findViewById<TextView>(R.id.tv_scan_path).text = path
        }
        showSize(size)
    }

    fun showSize(size: Long) {
        // The first part of the pair goes to the count and the second part to the unit. For
        // example, a pair ("12", "MB") shows 12 with MB beside it.
        val pair = FileSizeUtils.formatFileSizeParts(size)
        findViewById<TextView>(R.id.junk_clean_cache_count_finished).text = pair.first
        findViewById<TextView>(R.id.tv_unit).text = pair.second
    }

    /** The real scan is done: apk entries go under "安装包", all others under "缓存垃圾". */
    fun onScanFinished() {
        val result = garbageScanner?.resultList ?: emptyList<OneLevelGarbageInfo>()
        // Any of the three apk types counts as an install package. Every other type, including
        // unknown ones, goes to cache.
        val apkTypes = setOf(GarbageType.TYPE_APK, GarbageType.TYPE_APK_INSTALLED, GarbageType.TYPE_APK_UNINSTALLED)
        val apkList = result.filter { it.garbageType in apkTypes }
        val cacheList = result.filter { it.garbageType !in apkTypes }
        showResult(listOf("缓存垃圾" to cacheList, "安装包" to apkList))
    }

    /** The scan without storage permission: only a size, nothing listed. */
    fun onFakeScanFinished(size: Long) {
        // showResult runs first and sets totalSize and the display to 0. The given size then
        // overwrites both.
        showResult(emptyList())
        totalSize = size
        showSize(size)
        enableCleanButton(size)
    }

    private fun showResult(groups: List<Pair<String, List<OneLevelGarbageInfo>>>) {
        // The category list is rebuilt in place because the adapter holds this same list.
        itemList.clear()
        val entries = ArrayList<Any>()
        // Clears the last scan path, since scanning is over.
        findViewById<TextView>(R.id.tv_scan_path).text = ""
        totalSize = 0L
        for ((title, list) in groups) {
            // For example, entries of 100 and 50 give a category size of 150. totalSize adds up
            // every category, checked or not.
            val size = list.sumOf { it.totalSize }
            totalSize += size
            val item = JunkScanFinishItem(title, 0, FileSizeUtils.formatFileSizeParts(size), 0, true, false, size, list)
            // The entries are also stored as the item's subItems, as a separate mutable copy of
            // the list.
            item.subItems = list.toMutableList()
            itemList.add(item)
            // The entry list is flat: cache entries first, then apk entries, in the order the
            // scanner returned them.
            entries.addAll(list)
        }
        adapter?.notifyDataSetChanged()
        // setNewData swaps in the flat list and redraws the entry list.
        groupAdapter?.setNewData(entries)
        showSize(totalSize)
        enableCleanButton(totalSize)
    }

    fun enableCleanButton(size: Long) {
        val pair = FileSizeUtils.formatFileSizeParts(size)
        (context as? Activity)?.findViewById<TextView>(R.id.btn_clean)?.apply {
            // For example, a pair ("12", "MB") gives "立即清理(12MB)".
            text = "立即清理(" + pair.first + pair.second + ")"
            // The button is enabled for any size, including 0.
            isEnabled = true
        }
    }

    /** The category rows: title, size and a check that checks or unchecks all of its entries. */
    class JunkAdapter(
        data: MutableList<JunkCleanItem>,
        private val scanFinishView: NewJunkScanFinishView
    ) : BaseMultiItemQuickAdapter<JunkCleanItem, BaseViewHolder>(data) {
        /** Rows of this list are the categories themselves, whose check is their own. */
        val isGroup = false

        init {
            // All rows use type 0, so every category is bound with item_junk_category.
            addItemType(0, R.layout.item_junk_category)
        }

        override fun convert(helper: BaseViewHolder, item: JunkCleanItem) {
            // Every row must be a JunkScanFinishItem. Any other JunkCleanItem here would throw a
            // ClassCastException.
            val group = item as JunkScanFinishItem
            val label = helper.getView<TextView>(R.id.tv_junk_title)
            val icon = helper.getView<ImageView>(R.id.iv_junk_check)
            label.text = group.title
            // Checked categories get dark text, and unchecked ones get grey text.
            label.setTextColor(android.graphics.Color.parseColor(if (group.isCheck) "#333333" else "#BBBBBB"))
            helper.setText(R.id.tv_junk_size, group.junkCount.first + group.junkCount.second)
            icon.setImageResource(if (group.isCheck) R.drawable.ic_junk_item_sel else R.drawable.ic_junk_item_nor)
            // A mutable holder seeded with the category's check at bind time, which the click
            // listener receives along with the row views.
            val checked = Ref.BooleanRef()
            checked.element = group.isCheck
            // A new listener is set on every bind, so a reused row never keeps the previous
            // category's listener.
            icon.setOnClickListener(JunkItemClickListener(this, checked, item, icon, label, group, scanFinishView))
        }
    }

    /** The found entries (an app's cache, an apk…) and, folded out, their folders. */
    class GarbageAdapter(
        data: MutableList<Any>,
        private val scanFinishView: NewJunkScanFinishView
    ) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_junk_group, data) {

        // rows below the folded one move: all rows bind again so each keeps its own position
        override fun expand(position: Int, animate: Boolean): Int =
            super.expand(position, animate).also { notifyDataSetChanged() }

        /**
         * The same as expand: after rows are removed, every row is rebound so the positions held
         * by click listeners match again.
         */
        override fun collapse(position: Int, animate: Boolean): Int =
            super.collapse(position, animate).also { notifyDataSetChanged() }

        override fun convert(helper: BaseViewHolder, item: Any) {
            val check = helper.getView<ImageView>(R.id.iv_group_check)
            // First-level entries are checkable and expand when tapped. Second-level folders come
            // from expansion and are for display only.
            if (item is OneLevelGarbageInfo) {
                helper.setText(R.id.tv_group_name, item.appGarbageName)
                val size = FileSizeUtils.formatFileSizeParts(item.totalSize)
                helper.setText(R.id.tv_group_size, size.first + size.second)
                check.visibility = View.VISIBLE
                check.setImageResource(if (item.isChecked) R.drawable.ic_junk_item_sel else R.drawable.ic_junk_item_nor)
                // The listener gets this view so it can update the category checks and the button
                // after toggling.
                check.setOnClickListener(GroupCheckClickListener(item, scanFinishView))
                // The position is read when the row is bound. The expand and collapse overrides
                // rebind every row, so it is refreshed after rows move.
                helper.itemView.setOnClickListener(GroupItemClickListener(item, this, helper.adapterPosition))
            } else if (item is SecondLevelGarbageInfo) {
                // Four spaces of indent set folders apart from their entry.
                helper.setText(R.id.tv_group_name, "    " + item.garbageName)
                val size = FileSizeUtils.formatFileSizeParts(item.garbageSize)
                helper.setText(R.id.tv_group_size, size.first + size.second)
                // INVISIBLE keeps the check's space, so folder sizes line up with entry sizes.
                check.visibility = View.INVISIBLE
                // Cleared because a reused row may still hold an entry's listener.
                helper.itemView.setOnClickListener(null)
            }
        }
    }

    companion object {
        /** Shows the size of the checked entries on the count and the clean button. */
        @JvmStatic
        fun refreshCleanButton(view: NewJunkScanFinishView) {
            // Only checked first-level entries count. For example, with 100 and 30 checked and 50
            // unchecked in the categories, the result is 130.
            var size = 0L
            for (item in view.itemList) {
                if (item is JunkScanFinishItem) {
                    size += item.subList.filter { it.isChecked }.sumOf { it.totalSize }
                }
            }
            view.showSize(size)
            view.enableCleanButton(size)
        }
    }
}
