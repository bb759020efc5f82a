/*
 * Runs a fling-style slide animation inside a nested scroll scope, then writes the velocity left
 * over back into a shared reference. Only the axis that matches the logic's orientation is
 * animated. The step coroutine runs on the animation's own context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

internal class SlideAnimationCoroutine(private val logic: SlideLogic, private val velocity: Ref.LongRef, private val available: Long) {
    suspend fun run(scope: NestedScrollScope): Any? {
        val slideState = SlideState(logic, scope)
        val animation = logic.animation
        val initialVelocity: Long = velocity.element
        // Takes x for Horizontal and y otherwise from the packed available value, then passes it
        // through adjustDelta before animating.
        val flingVelocity = logic.adjustDelta(if (logic.orientation == Orientation.Horizontal) SizeMath.getX(available) else SizeMath.getY(available))
        return withContext(animation.context, SlideAnimationStepCoroutine(flingVelocity, animation, slideState, null)).let {
            // The step coroutine must return a Float, and adjustDelta is applied to that result
            // again before it is stored.
            val remainingVelocity: Float = logic.adjustDelta(it as Float)
            // The remaining velocity goes back into the same axis. The other axis keeps its initial value.
            velocity.element = if (logic.orientation == Orientation.Horizontal) SizeMath.copy(initialVelocity, remainingVelocity, 0f, 2) else SizeMath.copy(initialVelocity, 0f, remainingVelocity, 1)
            Unit
        }
    }
}
