/*
 * Emits the ids held by an IdBitmaskHolder into a flow collector: first any extra ids, then base
 * plus i for each set bit i of the lower mask, then base plus 64 plus i for the upper mask.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class BitmaskIdEmitter(
    private val holder: IdBitmaskHolder
) {

    suspend fun emitTo(
        collector: FlowCollector<Long>
    ) {
        val upper = holder.upperMask
        val base = holder.baseId
        val lower = holder.lowerMask
        val extras = holder.extraIds

        extras?.forEach { collector.emit(it) }

        if (lower != 0L) {
            for (i in 0..63) {
                if ((lower and (1L shl i)) != 0L) {
                    collector.emit(base + i.toLong())
                }
            }
        }

        if (upper != 0L) {
            for (i in 0..63) {
                if ((upper and (1L shl i)) != 0L) {
                    // Bit 0 of the upper mask maps to base + 64, so base 100 with upper mask 1
                    // emits 164.
                    collector.emit(base + i + 64L)
                }
            }
        }
    }
}
