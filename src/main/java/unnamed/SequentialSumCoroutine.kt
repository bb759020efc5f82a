/*
 * Sends a fling velocity through the nested-scroll pre-fling dispatch, the fling animation and the
 * post-fling dispatch, each step taking what the previous one left over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.unit.Velocity

// Runs the pre-step, the main step and the post-step of [owner] in turn and combines their results
internal class SequentialSumCoroutine(
    private val owner: ScrollingLogicWithDispatcher,
) : suspend (Velocity) -> Velocity {

    override suspend fun invoke(input: Velocity): Velocity {
        val value = input
        val first = owner.nestedScrollDispatcher.dispatchPreFling(input)
        val firstValue = first
        val subSum = value - firstValue
        val second = owner.doFlingAnimation(subSum)
        val secondValue = second
        val third = owner.nestedScrollDispatcher.dispatchPostFling(
            subSum - secondValue,
            second,
        )
        val thirdValue = third
        // Example on one axis: input 100, pre-fling 20, animation 30, post-fling 10; the
        // post-fling step gets 50 and 30, and the result is 100 - (30 - 10) = 80.
        return (
            (
                value -
                (secondValue - thirdValue)
            )
        )
    }
}
