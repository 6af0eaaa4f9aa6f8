package unnamed

/** A row of the junk lists that tells its view type; the same as a JunkCleanItem. */
interface MultiTypeItem : JunkCleanItem
