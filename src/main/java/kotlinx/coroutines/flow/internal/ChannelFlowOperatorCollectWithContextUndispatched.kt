package kotlinx.coroutines.flow.internal

import zf.e_2

// Suspend block that passes the collector on to the operator
internal class ChannelFlowOperatorCollectWithContextUndispatched<T>(
    private val sink: b_2<*, T>
) : suspend (e_2<T>) -> Unit {

    /**
     * Forwards the collector unchanged and adds no context switch of its own.
     */
    override suspend fun invoke(flowCollector: e_2<T>) {
        sink.h(flowCollector)
    }
}
