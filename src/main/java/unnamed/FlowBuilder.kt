package unnamed

import kotlinx.coroutines.flow.AbstractFlow

// Flow that runs [builder] on the collector each time it is collected
class FlowBuilder<T>(private val builder: suspend Provider<T>.() -> Unit) : AbstractFlow<T>() {
    override suspend fun collectSafely(collector: Provider<T>) = collector.builder()
}
