package unnamed

/** The base of the holders DefaultHolder and EmptyBaseSubclass. */
open class BaseHolder
