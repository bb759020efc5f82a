package unnamed

// Yields the values of [source] in link order and records each visited index in [sink]
class BitScanCoroutine(private val source: u51, private val sink: jh0) {

    val block: suspend cu1<Any?>.() -> Unit = {
        val mask = source.f.c
        var currentBit = source.f.e

        while (currentBit != Integer.MAX_VALUE) {
            // The next index sits in the 31 bits starting at bit 31; Integer.MAX_VALUE ends the
            // chain.
            val nextHead = (mask[currentBit] shr 31) and 0x7FFFFFFFL
            sink.f = currentBit
            val payload = source.f.b[currentBit]
            b(payload)
            currentBit = nextHead.toInt()
        }
    }
}
