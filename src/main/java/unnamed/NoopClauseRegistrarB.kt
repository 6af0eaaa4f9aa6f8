/*
 * Registration that ignores its emitter and continuation and returns Unit.
 */
package unnamed

class ClauseRegistrar2 : ClauseRegistrar<Any?> {
    override fun registerClause(emitter: ValueEmitter<in Any?>, continuation: Continuation<in Unit>): Any? = Unit
}
