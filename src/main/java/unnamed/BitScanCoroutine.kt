@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Yields the values of [source] in link order and records each visited index in [sink]
class BitScanCoroutine(private val source: TrieSource, private val sink: ImmutableSetIterator) {

    val block: suspend SequenceScope<Any?>.() -> Unit = {
        val mask = source.backing.nodes
        var currentBit = source.backing.tail

        while (currentBit != Integer.MAX_VALUE) {
            // The next index sits in the 31 bits starting at bit 31; Integer.MAX_VALUE ends the
            // chain.
            val nextHead = (mask[currentBit] shr 31) and 0x7FFFFFFFL
            sink.index = currentBit
            val payload = source.backing.elements[currentBit]
            yield(payload)
            currentBit = nextHead.toInt()
        }
    }
}
