package unnamed

/**
 * The home header's junk scan as it goes: the size found so far, its status (1 scanning,
 * 2 finished, 3 finished within 10 minutes of the last clean), the item being scanned, the size
 * text shown, and what the header opens.
 */
class JunkScanState(
    @JvmField var size: Long,
    @JvmField var status: Int,
    @JvmField var name: String?,
    @JvmField var sizeText: String?,
    @JvmField var target: Any?
)
