/*
 * Wraps SharingCommand.START in a SingleValueFlow whatever subscriptionCount holds; toString
 * reports SharingStarted.Eagerly.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

class EagerSharingStarted : SharingStarted {
    override fun command(subscriptionCount: SubCollector<Int>): ClauseRegistrar<SharingCommand> =
        SingleValueFlow<SharingCommand>(SharingCommand.START)

    override fun toString(): String = "SharingStarted.Eagerly"
}
