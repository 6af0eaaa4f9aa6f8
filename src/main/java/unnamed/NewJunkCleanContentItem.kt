/*
 * Holds the mutable display state of one junk category row, which by default is not loading, has
 * size zero and has an empty list of garbage entries.
 */
package unnamed

import com.quavafen.base_clean.newclean.bean.OneLevelGarbageInfo

import java.util.ArrayList

data class NewJunkCleanContentItem(
    var title: String,
    var icon: Int,
    var junkCount: Pair<String, String>,
    var checkIcon: Int,
    var isCheck: Boolean,
    var isLoading: Boolean = false,
    var junkSize: Long = 0,
    val subList: List<OneLevelGarbageInfo> = ArrayList()
)
