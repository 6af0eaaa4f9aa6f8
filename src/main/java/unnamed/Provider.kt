package unnamed

/** Interface of the empty channel listeners. */
interface Provider
