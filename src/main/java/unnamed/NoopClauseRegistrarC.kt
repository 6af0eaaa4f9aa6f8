/*
 * Registration that does nothing with either argument and returns Unit.
 */
package unnamed

class NoopClauseRegistrarC : ClauseRegistrar<Any?> {
    override fun registerClause(emitter: ValueEmitter<in Any?>, continuation: Continuation<in Unit>): Any? = Unit
}
