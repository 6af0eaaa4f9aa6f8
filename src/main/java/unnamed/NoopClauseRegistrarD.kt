/*
 * Registration that leaves both arguments untouched and just returns Unit.
 */
package unnamed

class NoopClauseRegistrarD : ClauseRegistrar<Any?> {
    override fun registerClause(emitter: ValueEmitter<in Any?>, continuation: Continuation<in Unit>): Any? = Unit
}
