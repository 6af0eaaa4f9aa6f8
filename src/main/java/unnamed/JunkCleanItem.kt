package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** An item of the junk-clean lists: a title row or a file row. */
interface JunkCleanItem : MultiItemEntity
