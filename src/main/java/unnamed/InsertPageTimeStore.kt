/*
 * Reads SHOW_INSERT_PAGE_NUMBER from MmkvStore on every access, falling back to 0 when nothing is
 * stored.
 */
package unnamed

/** 首页插屏在本轮 24 小时内已展示的次数 */
object InsertPageTimeStore {
    @JvmStatic
    val insertPageNumber: Int
        get() = MmkvStore.getInt("SHOW_INSERT_PAGE_NUMBER", 0)
}
