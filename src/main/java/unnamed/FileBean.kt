package unnamed

/** A row of the short-video list: the junk-list item type. */
typealias FileBean = JunkCleanItem
