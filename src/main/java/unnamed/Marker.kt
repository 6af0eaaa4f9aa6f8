package unnamed

/** Marker interface of the empty marker classes. */
interface Marker
