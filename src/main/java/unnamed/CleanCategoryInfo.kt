/*
 * Mutable node of a category tree; subCategoryList and categoryName read the same list and title
 * as subList and title.
 */
package unnamed

/** 一个清理分类：编号、名称、大小及子分类 */
class CleanCategoryInfo(var id: Int, var title: String, var size: Long = 0L) {
    var subList: MutableList<CleanCategoryInfo> = ArrayList()
    val subCategoryList: MutableList<CleanCategoryInfo> get() = subList
    val categoryName: String get() = title
}
