/*
 * Drives animations for one of two variants. Variant 0 suspends until the Animatable held by the
 * AnimationHolder reaches targetValue under the given spec. Any other variant loops one frame at a
 * time on the context's monotonic frame clock, handing each frame to a FrameTick built from the
 * Transition and the duration scale.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalComposeApi::class)

package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.monotonicFrameClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class FloatUpdateCoroutine(
    private val variant: Int,
    private var targetValue: Float,
    private val holder: Any?,
    private val receiver: Any?
) {
    suspend fun run(scope: CoroutineScope) {
        if (variant == 0) {
            // Variant 0 runs a single animation to targetValue.
            ((holder as AnimationHolder).animatable as Animatable<Float, AnimationVector1D>).animateTo(targetValue, receiver as AnimationSpec<Float>)
        } else {
            // durationScale is computed once and reused for every frame.
            var durationScale = scope.coroutineContext.durationScale
            // The loop ends only when the scope is cancelled, so this variant never returns on its
            // own.
            while (scope.isActive) {
                // A new FrameTick is built for each frame, and each withFrameNanos call suspends
                // until the next frame.
                coroutineContext.monotonicFrameClock.withFrameNanos(FrameTick(receiver as Transition<*>, durationScale))
            }
        }
    }
}
