/*
 * Declares a builder scope where a SelectClause1 can be invoked with a suspend block receiving its
 * value. onTimeout takes a delay in milliseconds with a block, and both blocks yield R.
 */
package unnamed

import kotlinx.coroutines.ExperimentalCoroutinesApi

interface SelectBuilder<in R> {
    operator fun <Q> SelectClause1<Q>.invoke(block: suspend (Q) -> R)
    @ExperimentalCoroutinesApi
    fun onTimeout(timeMillis: Long, block: suspend () -> R)
}
