package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StartedLazily

/**
 * Defines how a shared flow turns a subscriber count into a flow of SharingCommand values. The
 * companion holds ready-made eager and lazy strategies.
 */
interface SharingStrategy {
    public fun command(subscriptionCount: ObservableState<Int>): DataFlow<SharingCommand>

    companion object {
        public val Eagerly: SharingStrategy = EagerSharingStarted()

        public val Lazily: SharingStrategy = StartedLazily()

    }
}
