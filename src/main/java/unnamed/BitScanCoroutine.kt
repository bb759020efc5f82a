@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Yields the values of [source] in link order and records each visited index in [sink]
class BitScanCoroutine(private val source: OrderedScatterSetSource, private val sink: ImmutableSetIterator) {

    val block: suspend SequenceScope<Any?>.() -> Unit = {
        val nodes = source.backing.nodes
        var index = source.backing.tail

        while (index != Integer.MAX_VALUE) {
            // The next index sits in the 31 bits starting at bit 31; Integer.MAX_VALUE ends the
            // chain.
            val previous = (nodes[index] shr 31) and 0x7FFFFFFFL
            sink.index = index
            val payload = source.backing.elements[index]
            yield(payload)
            index = previous.toInt()
        }
    }
}
