package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile
import kotlinx.coroutines.InternalCoroutinesApi

/** @suppress */
@InternalCoroutinesApi
public abstract class ConsensusNode<T> : AtomicOperation() {

    @Volatile
    private var _consensus: Any? = Decisions.NoDecision

    /**
     * Tries to decide on [value].
     * Returns final decision that can differ from the provided [value].
     *
     * This operation is atomic, so only the first decision wins.
     */
    public fun decide(value: Any?): Any? {
        _consensus.let { if (it !== Decisions.NoDecision) return it }
        return CONSENSUS_UPDATER.compareAndSet(this, Decisions.NoDecision, value).let {
            if (it) value else _consensus
        }
    }

    public val isDecided: Boolean get() = _consensus !== Decisions.NoDecision

    @Suppress("UNCHECKED_CAST")
    public override fun perform(affected: Any?): Any? {
        var consensus = _consensus
        if (consensus === Decisions.NoDecision) {
            // not decided yet --> try to decide
            consensus = decide(tryResolve(affected as T))
        }
        completeConsensus(affected as T, consensus)
        return consensus
    }

    public open fun getDelayMillis(): Long {
        return 0L
    }

    /**
     * Completes the operation with the reached [consensus].
     */
    public abstract fun completeConsensus(value: T, consensus: Any?)

    /**
     * Resolves the proposed [affected] value to a decision.
     */
    public abstract fun tryResolve(affected: T): Any?

    public override val consensusOp: ConsensusNode<*> get() = this

    companion object {
        @JvmField
        val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater<ConsensusNode<*>, Any>(ConsensusNode::class.java, Any::class.java, "_consensus")
    }

    public fun getConsensus(): Any? {
        return _consensus
    }
}
