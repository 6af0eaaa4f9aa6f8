/*
 * Junk-list header row carrying a title, subtitle and position, reported as view type 11 at level
 * 0.
 */
package unnamed

class TitleItem : BaseJunkItem<FileItem>(), JunkCleanItem {
    var title: String = ""
    var subtitle: String = ""
    var position: Int = 0

    override fun getItemType(): Int = 11

    override fun getLevel(): Int = 0
}
