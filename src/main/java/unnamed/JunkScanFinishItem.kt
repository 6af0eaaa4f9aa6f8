/*
 * Mutable data class for one junk-scan result row. It carries the title, icon, count text, check
 * state, loading flag, size total and its OneLevelGarbageInfo children. It always reports item
 * type 0 and level 0.
 */
package unnamed

import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo

data class JunkScanFinishItem(
    var title : String, var icon : Int, var junkCount : Pair<String, String>, var checkIcon : Int, var isCheck : Boolean, var isLoading: Boolean = false,
    var junkSize : Long = 0L, val subList : List<OneLevelGarbageInfo> = mutableListOf(),
):BaseJunkItem<OneLevelGarbageInfo>(), MultiTypeItem{
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }

}
