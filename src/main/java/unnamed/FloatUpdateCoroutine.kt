package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class FloatUpdateCoroutine(
    private val variant: Int,
    private var sliderValue: Float,
    private val holder: Any?,
    private val receiver: Any?
) {
    suspend fun run(scope: CoroutineScope) {
        if (variant == 0) {
            // Variant 0 runs a single animation to sliderValue.
            AnimatedValue.animateTo((holder as AnimationHolder).animated as AnimatedValue, sliderValue, receiver as AnimationConfig)
        } else {
            // next is computed once and reused for every frame.
            var next = FrameScale.from(scope.coroutineContext)
            // One frame is awaited per iteration until the scope is cancelled.
            while (scope.isActive) {
                IconsCatalog.frameClock(coroutineContext).awaitFrame(FrameTick(receiver as FrameTarget, next, 2))
            }
        }
    }
}
