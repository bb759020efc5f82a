package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.font.FontFamily
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Smallest stand-ins for the library lambdas and private state that ReadingStatsContent's library kinds
// touch (foundation's selection magnifier, ui-text's typeface span, foundation's tapPressTextFieldModifier).

/** The magnifier's LaunchedEffect: follows the target, animating only jumps between lines. */
class Effect(
    private val targetValue: State<Offset>,
    private val animatable: Animatable<Offset, AnimationVector2D>,
    continuation: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { targetValue.value }.collect { target ->
            val current = animatable.value
            if (current.isSpecified && target.isSpecified && current.y != target.y) {
                scope.launch { animatable.animateTo(target, spring(visibilityThreshold = Offset(0.01f, 0.01f))) }
            } else {
                animatable.snapTo(target)
            }
        }
    }
}

/** The magnifier's animated position. */
class EdgeState(private val state: AnimationState<Offset, AnimationVector2D>, kind: Int) : () -> Offset {
    override fun invoke(): Offset = state.value
}

/** tapPressTextFieldModifier's DisposableEffect: cancels a press still shown when the source changes. */
class Pointer(
    private val pressed: MutableState<PressInteraction.Press?>,
    private val source: MutableInteractionSource,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        pressed.value?.let {
            source.tryEmit(PressInteraction.Cancel(it))
            pressed.value = null
        }
    }
}

/** tapPressTextFieldModifier's pointer input: press interactions on the source, taps to the latest callback. */
class PointerHandler(
    private val scope: CoroutineScope,
    private val pressed: MutableState<PressInteraction.Press?>,
    private val source: MutableInteractionSource,
    private val onTap: State<(Offset) -> Unit>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { offset ->
                scope.launch {
                    pressed.value?.let { source.emit(PressInteraction.Cancel(it)) }
                    val press = PressInteraction.Press(offset)
                    source.emit(press)
                    pressed.value = press
                }
                val released = tryAwaitRelease()
                scope.launch {
                    pressed.value?.let {
                        source.emit(if (released) PressInteraction.Release(it) else PressInteraction.Cancel(it))
                        pressed.value = null
                    }
                }
            },
            onTap = { onTap.value(it) },
        )
    }
}

/** AndroidParagraphIntrinsics' typeface state (its resolvedTypefaces field is private). */
class TypefaceIntrinsics(@JvmField val fontFamilyResolver: FontFamily.Resolver) {
    @JvmField
    var resolvedTypefaces: TypefaceTracker? = null
}

/** AndroidParagraphIntrinsics' resolveTypeface lambda: the intrinsics it resolves for. */
class TypefaceResolveLambda(@JvmField val intrinsics: TypefaceIntrinsics)

/** ui-text's file-private TypefaceDirtyTrackerLinkedList: a font resolve result linked to the earlier ones. */
class TypefaceTracker(resolveResult: State<Any>, @JvmField val next: TypefaceTracker?) {
    @JvmField
    val typeface: Any = resolveResult.value
}
