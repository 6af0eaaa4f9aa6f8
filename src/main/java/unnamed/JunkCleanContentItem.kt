package unnamed

/** 清理页内容条目：标题、图标、垃圾大小（数值、单位）、勾选图标、是否勾选 */
data class JunkCleanContentItem(
    var title: String,
    var icon: Int,
    var junkCount: Pair<String, String>,
    var checkIcon: Int,
    var isCheck: Boolean
)
