/*
 * Mutable holder for three BaseVideoAdWorker slots, each starting null.
 */
package unnamed

class SlotHolder {

    @JvmField
    var firstSlot: BaseVideoAdWorker? = null
    @JvmField
    var secondSlot: BaseVideoAdWorker? = null
    @JvmField
    var thirdSlot: BaseVideoAdWorker? = null

}
