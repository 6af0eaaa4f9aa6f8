/*
 * Abstract two-phase operation on a ConsensusNode: prepare returns a value, and complete receives
 * a failure value.
 */
package unnamed

public abstract class AtomicOperation {
    public abstract fun prepare(affected: ConsensusNode<*>): Any?
    public abstract fun complete(affected: ConsensusNode<*>, failure: Any?): Unit

    /**
     * Must be assigned before it is read, because reading an unset lateinit property throws.
     */
    public lateinit var affected : ConsensusNode<*>

}
