/*
 * Combines several flows into calls to combiner. Each flow gets a launched collector that sends
 * index-tagged values into one channel sized to the flow count, and the last collector to finish
 * closes it. The receive loop keeps the newest value of each flow in one shared array and passes
 * that same array to combiner after each batch, once every flow has produced a value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.UNINITIALIZED
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger

class FlowMergeCoroutine(
    private val flows: Array<Flow<Any?>>,
    private val combiner: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        val size = flows.size
        // With no flows, nothing is launched and combiner is never called.
        if (size == 0) return
        val values = arrayOfNulls<Any?>(size)
        values.fill(UNINITIALIZED)
        val channel = Channel<IndexedValue<Any?>>(size)
        val remaining = AtomicInteger(size)
        for (i in 0 until size) {
            scope.launch {
                try {
                    flows[i].collect(ChannelCollector(channel, i))
                } finally {
                    if (remaining.decrementAndGet() == 0) {
                        channel.close()
                    }
                }
            }
        }
        // Entries start at 0 and emitEpoch is raised before the first receive, so no flow counts
        // as seen in the first batch.
        val lastReceivedEpoch = ByteArray(size)
        var emitEpoch: Byte = 0
        // remainingAbsentValues is the number of flows that still have no value, and combiner runs only once
        // it reaches zero.
        var remainingAbsentValues = size

        // Example with two flows and the queue (0,a1),(1,b1),(0,a2): the batch stores a1, then b1,
        // then a2 over a1, and stops on the repeated index 0, so combiner sees a2 and b1.
        while (true) {
            // The epoch wraps around as a byte
            emitEpoch++
            val first = channel.receiveCatching().getOrNull() ?: break
            var current = first
            while (true) {
                val idx = current.index
                val wasNull = values[idx] === UNINITIALIZED
                values[idx] = current.value
                if (wasNull) remainingAbsentValues--
                // A second value from the same flow in this epoch ends the batch
                if (lastReceivedEpoch[idx] == emitEpoch) break
                lastReceivedEpoch[idx] = emitEpoch
                // tryReceive takes only values that are already queued, so a batch never waits for
                // more input.
                val next = channel.tryReceive().getOrNull() ?: break
                current = next
            }
            if (remainingAbsentValues == 0) {
                combiner(collector, values)
            }
        }
    }
}
