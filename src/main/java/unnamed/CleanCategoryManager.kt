/*
 * Stateless facade over JunkCleaner for Java callers. getCategoryInfo passes a new relay to
 * JunkCleaner.startScan on every call, and the relay forwards the list, update and total-size
 * callbacks to the caller's listener unchanged. getGroupList hands the category id and callback
 * straight to JunkCleaner.loadCategoryFiles, and that callback may receive null.
 */
package unnamed

/** 微信文件分类：分类信息与某分类下的文件组 */
object CleanCategoryManager {

    interface CategoryInfoListener {
        fun onCategoryInfoList(cleanCategoryInfoList: List<CleanCategoryInfo>)
        fun onCategoryInfoUpdate(cleanCategoryInfo: CleanCategoryInfo)
        fun totalSize(totalSize: Long)
    }

    @JvmStatic
    fun getCategoryInfo(listener: CategoryInfoListener) {
        JunkCleaner.startScan(object : JunkCleaner.ScanListener {
            override fun onCategoryInfoList(list: MutableList<CleanCategoryInfo>) = listener.onCategoryInfoList(list)
            override fun onCategoryInfoUpdate(category: CleanCategoryInfo) = listener.onCategoryInfoUpdate(category)
            override fun totalSize(size: Long) = listener.totalSize(size)
        })
    }

    @JvmStatic
    fun getGroupList(categoryId: Int, callback: (List<CleanFileGroup>?) -> Unit) = JunkCleaner.loadCategoryFiles(categoryId, callback)
}
