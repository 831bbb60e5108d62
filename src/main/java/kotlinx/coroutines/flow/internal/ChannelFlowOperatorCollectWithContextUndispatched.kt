@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

// Suspend block that passes the collector on to the operator
internal class ChannelFlowOperatorCollectWithContextUndispatched<T>(
    private val sink: ChannelFlowOperator<*, T>
) : suspend (FlowCollector<T>) -> Unit {

    /**
     * Forwards the collector unchanged and adds no context switch of its own.
     */
    override suspend fun invoke(flowCollector: FlowCollector<T>) {
        sink.flowCollect(flowCollector)
    }
}
