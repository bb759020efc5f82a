/*
 * Stateless helpers for several call sites: combining hashes, building strings and pairs, binding
 * composers, seeking a controller and mapping integer codes to names. Apart from
 * appendFloatAndChar and appendIntAndChar, which mutate the builder passed in, none keeps or
 * changes shared state. Each call is independent, with no required order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.minify

object Utils {
    fun isEqualTo(lhs: Int, rhs: Int): Boolean {
        if (lhs == 0) throw NullPointerException()
        return lhs == rhs
    }

    /**
     * Float.hashCode is the float's bit pattern, so 1.0f with hash 0 and multiplier 31 gives
     * 1065353216 * 31, which wraps on overflow.
     */
    fun combineFloatHash(value: Float, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

    /**
     * Int.hashCode is the value itself: (3, 10, 31) gives (3 + 10) * 31 = 403.
     */
    fun combineIntHash(value: Int, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier

    /**
     * The message only goes to checkMessage; the returned PreconditionFailure is built without it.
     */
    fun createNamed(message: String): PreconditionFailure {
        PreconditionUtils.checkMessage(message)
        return PreconditionFailure()
    }

    /**
     * IntRange is inclusive at both ends; a start greater than end gives an empty range.
     */
    fun createRangeEntry(start: Int, end: Int, value: Int?): Pair<IntRange, Int?> = IntRange(start, end) to value

    fun createSpecPair(value: Int, spec: KeySpec): Pair<KeySpec, IntValue> = spec to IntValue(value)

    fun createHandlePair(value: Int, handle: KeyHandle): Pair<KeyHandle, IntHolder> = handle to IntHolder(value)

    fun createEntryPair(value: Int, entry: KeyEntry): Pair<KeyEntry, IntValue> = entry to IntValue(value)

    /**
     * joinIntsAndStrings(3, 4, "(", ", ") gives "(3, 4", with nothing after the second number.
     */
    fun joinIntsAndStrings(first: Int, second: Int, prefix: String, separator: String): String =
        StringBuilder(prefix).append(first).append(separator).append(second).toString()

    /**
     * The index goes after the target text: (7, "item") gives "item7".
     */
    fun appendIntToString(index: Int, target: String): String {
        return StringBuilder(target).append(index).toString()
    }

    /**
     * The resolved style is applied to the first composer before the description is read from the
     * second.
     */
    fun formatWithBinding(source: StyleSource, value: Float, first: NodeComposer, index: Int, second: NodeComposer): String {
        applyStyle(first, resolveStyle(source, value))
        return slotDescription(index, second)
    }

    fun concatStrings(first: String, second: String): String = buildString {
            append(first)
            append(second)
        }

    fun concatThreeStrings(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    /**
     * The caller's builder keeps the appended text, and the result is its whole content, not just
     * the new part.
     */
    fun appendFloatAndChar(builder: StringBuilder, value: Float, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun appendIntAndChar(builder: StringBuilder, value: Int, char: Char): String {
        builder.append(value)
        builder.append(char)
        return builder.toString()
    }

    fun minifyJson(element: JsonElement, offset: Int, defaultMask: Int, marker: Any?): String {
        val text = element.toString()
        // Bit 0 of the mask selects minify's default offset instead of the given one.
        return (if ((defaultMask and 1) != 0) text.minify() else text.minify(offset)).toString()
    }

    /**
     * Returns the builder itself so callers can keep appending.
     */
    fun startBuilder(prefix: String, value: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /**
     * Each value goes to requireNonZero in order a to e.
     */
    fun requireNonZeroAll(a: Int, b: Int, c: Int, d: Int, e: Int) {    requireNonZero(a)
        requireNonZero(b)
        requireNonZero(c)
        requireNonZero(d)
        requireNonZero(e)}

    fun bindAndApply(key: Int, slots: NodeComposer, index: Int, target: BindingTarget) {
        slots.startNode(key)
        slots.bindTarget(target, index)
    }

    fun bindTwoTargets(key: Int, targetComposer: NodeComposer, target: BindingTarget, callbackComposer: NodeComposer, callback: BindingCallback) {
        updateTarget(targetComposer, target, key)
        bindCallback(callbackComposer, callback)
    }

    /**
     * The timer is cancelled before seeking.
     */
    fun resetAndSeek(controller: SeekController, position: Long) {
        controller.timer().cancel()
        controller.seekTo(position)
    }

    /**
     * Null returns at once; any other value reaches throwUnexpectedValue.
     */
    fun throwIfNotNull(value: Any?) {
        if (value == null) {
            return
        }
        throwUnexpectedValue()
    }

    fun toZeroBased(index: Int): Int = if (index == 0) throw NullPointerException() else index - 1

    /**
     * Codes outside 1 to 4 give the text "null", not a null reference.
     */
    fun sizeModeName(mode: Int): String {
        return when (mode) {
            1 -> "Wrap"
            2 -> "Fixed"
            3 -> "Expand"
            4 -> "MatchParent"
            else -> "null"
        }
    }

    /**
     * Codes outside 1 to 6 give the text "null".
     */
    fun networkTypeName(code: Int): String {
        return when (code) {
            1 -> "NOT_REQUIRED"
            2 -> "CONNECTED"
            3 -> "UNMETERED"
            4 -> "NOT_ROAMING"
            5 -> "METERED"
            6 -> "TEMPORARILY_UNMETERED"
            else -> "null"
        }
    }

    /**
     * An IntArray, so callers can overwrite its elements.
     */
    val ONE_TO_NINE: IntArray = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9)
}
