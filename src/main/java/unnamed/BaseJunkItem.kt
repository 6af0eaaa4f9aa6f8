package unnamed

import com.chad.library.adapter.base.entity.AbstractExpandableItem

/** A junk-list row that folds out its sub items. */
abstract class BaseJunkItem<T> : AbstractExpandableItem<T>()
