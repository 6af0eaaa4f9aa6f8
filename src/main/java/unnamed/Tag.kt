package unnamed

/** A marker type (EmptyMarkerB). */
interface Tag
