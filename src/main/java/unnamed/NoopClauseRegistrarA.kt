/*
 * Registration that ignores both arguments and simply returns Unit.
 */
package unnamed

class NoopClauseRegistrarA : ClauseRegistrar<Any?> {
    override fun registerClause(emitter: ValueEmitter<in Any?>, continuation: Continuation<in Unit>): Any? = Unit
}
