package unnamed

/** EventBus message: the junk size the home header shows changed. */
class CacheSizeEvent(@JvmField val sizeText: String?)
