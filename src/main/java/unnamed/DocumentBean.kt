/*
 * Row holder with a fixed title and a description that stays null until it is filled in.
 */
package unnamed

/** 文件管理首页的一行：类型名，及其说明（个数、大小） */
class DocumentBean(val title: String) {
    var description: CharSequence? = null
}
