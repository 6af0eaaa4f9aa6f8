/*
 * Holds one Long, starting at 1, that callers change atomically through the shared static updater.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class AtomicNumberHolder {
    @Volatile
    private var number = 1L

    companion object {
        @JvmField
        val updater : AtomicLongFieldUpdater<AtomicNumberHolder> =
            AtomicLongFieldUpdater.newUpdater(AtomicNumberHolder::class.java, "number")
    }
}
