/*
 * Click handler for a junk-scan result row. It flips a checked state and redraws the row's icon
 * and label. It then applies that state to the sub-items of the matching group in
 * scanFinishView.junkList, refreshes the list, and updates either the clean button or the selected
 * size.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.module.home.newfunction.funcion.newjunkclean.view.NewJunkScanFinishView
import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo
import kotlin.jvm.internal.Ref

class JunkItemClickListener(
    val groupHolder: NewJunkScanFinishView.JunkAdapter,
    val checkedRef: Ref.BooleanRef,
    val item: JunkCleanItem,
    val icon: ImageView,
    val label: TextView,
    val groupItem: JunkScanFinishItem,
    val scanFinishView: NewJunkScanFinishView
): View.OnClickListener{
    override fun onClick(view: View) {
        val groupHolder = this.groupHolder
        // Group rows keep their state only in the shared BooleanRef. Other rows flip their own
        // isCheck, and checkedRef copies the new value so that later steps read one flag.
        if (groupHolder.isGroup){
            checkedRef.element = !checkedRef.element
        }else {
            var curItem: JunkScanFinishItem = item as JunkScanFinishItem

            checkedRef.element = !curItem.isCheck

            curItem.isCheck = !curItem.isCheck
        }
        if (checkedRef.element)icon.setImageResource(R.drawable.ic_junk_item_sel) else icon.setImageResource(
            R.drawable.ic_junk_item_nor)

        // The label colour follows groupItem.isCheck, not checkedRef: dark when checked, light
        // grey otherwise.
        label.setTextColor(android.graphics.Color.parseColor(if (groupItem.isCheck)"#333333" else "#BBBBBB"))

        //修改二级节点的选择状态
        var posForChild = -1
        var childIndex = 0
        scanFinishView.junkList.forEach {
            val item2 = it as JunkCleanItem
            if (item2 is JunkScanFinishItem) {
                // Groups are matched by title and junkSize, not by identity. Every match gets its
                // sub-items set, and posForChild ends at the index of the last match.
                if (item2.title == groupItem.title && item2.junkSize == groupItem.junkSize) {
                    val childList: MutableList<OneLevelGarbageInfo>? = item2.getSubItems()
                    childList?.forEach { child: OneLevelGarbageInfo ->
                        child.setChecked(checkedRef.element)
                        child.setAllChecked(checkedRef.element)
                    }
                    posForChild = childIndex
                }
            }
            childIndex++

        }
        // Any match triggers a full notifyDataSetChanged.
        if (posForChild >= 0) {
            scanFinishView.adapter?.notifyDataSetChanged()
        }
        //控制立即清理按钮的显示
        if (groupHolder.isGroup || !checkedRef.element){
            NewJunkScanFinishView.refreshCleanButton(scanFinishView)
        }else{
            // Sums totalSize over the checked subList entries of all groups, then splits the
            // formatted result into number and unit. For example, 300 and 200 in one group plus
            // 100 in another give 600.
            val junkSize: Pair<String?, String?> = FileSizeUtils.formatFileSizeParts(scanFinishView.junkList
                .filterIsInstance<JunkScanFinishItem>().sumOf { group -> group.subList.filter { it.isChecked }.sumOf { it.totalSize } })
            val title = scanFinishView.findCachedViewById(R.id.junk_clean_cache_count_finished) as TextView?
            title?.text = (junkSize.first).toString()
            val unit = scanFinishView.findCachedViewById(R.id.tv_unit) as TextView?
            unit?.text = (junkSize.second).toString()
            ((scanFinishView.context)as AppCompatActivity).run {
                val cleanBtn: TextView? = this.findViewById(R.id.btn_clean)
                cleanBtn?.text = "立即清理(" + junkSize.first + junkSize.second + ")"
                cleanBtn?.isEnabled = true
            }
        }
    }
}
