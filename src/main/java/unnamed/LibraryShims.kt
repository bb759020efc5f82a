@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.text.InternalTextApi::class)

package unnamed

import android.view.Choreographer
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import androidx.collection.MutableOrderedScatterSet
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.text.input.internal.InputEventCallback2
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.runtime.CancellationHandle
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.isSpecified
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine

// Shims for the library copies: library state that no public or Kotlin-internal API reaches
// (private fields, package-private classes, R8-merged lambda classes), under the names the copies use.

/** `kotlin.ResultKt.throwOnFailure`: rethrows the failure a state machine was resumed with. */
fun throwOnFailure(result: Any?) {
    if (result is Result.Failure) throw result.exception
}

// NestedScrollNode.kt: NestedScrollDispatcher's node fields are typed as the library's own node.
internal class NestedScrollHolder {
    var owner: NestedScrollNode? = null
    var parent: NestedScrollNode? = null
    var coroutineScopeFactory: (() -> CoroutineScope)? = null
    var coroutineScope: CoroutineScope? = null
}

/** DelegatableNode.kt's private `MutableVector<Modifier.Node>?.pop()`. */
internal fun MutableVector<Modifier.Node>?.pop(): Modifier.Node? = if (this == null || isEmpty()) null else removeAt(size - 1)

internal fun ScrollingLogic.offsetToFloat(offset: Offset): Float = offset.toFloat()

internal fun ScrollingLogic.reverseIfNeeded(value: Float): Float = value.reverseIfNeeded()

internal fun ScrollingLogic.floatToOffset(value: Float): Offset = value.toOffset()

// TextInputSession.java: R8-merged lambdas of LegacyTextInputMethodRequest (and LazyListIntervalContent's contentType).
class DefaultLambda(private val id: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = if (id == 0) null else Unit
}

class IndexedFactory(private val id: Int, private val session: TextInputSession) : () -> BaseInputConnection {
    override fun invoke() = BaseInputConnection(session.view, false)
}

internal class IndexedCallback(private val id: Int, private val session: TextInputSession) : InputEventCallback2 {
    override fun onEditCommands(editCommands: List<EditCommand>) {
        session.onImeAction.invoke(editCommands)
    }

    override fun onImeAction(imeAction: ImeAction) {
        session.onKeyAction.invoke(imeAction)
    }

    override fun onKeyEvent(event: KeyEvent) {
        (session.lazyHandwriting.value as BaseInputConnection).sendKeyEvent(event)
    }

    override fun onRequestCursorAnchorInfo(immediate: Boolean, monitor: Boolean, includeInsertionMarker: Boolean, includeCharacterBounds: Boolean, includeEditorBounds: Boolean, includeLineBounds: Boolean) {
        session.handwritingHelper.requestUpdate(immediate, monitor, includeInsertionMarker, includeCharacterBounds, includeEditorBounds, includeLineBounds)
    }

    override fun onConnectionClosed(inputConnection: RecordingInputConnection) {
        session.pendingConnections.removeAll { (it as WeakReference<*>).get() == inputConnection }
    }
}

// ViewBoundScope.kt: AndroidPlatformTextInputSession.startInputMethod's lambdas and SessionMutex's session block.
class SessionInitializer(private val request: TextInputSession, private val id: Int, private val owner: ViewBoundScope) : (CoroutineScope) -> Any? {
    override fun invoke(scope: CoroutineScope): Any? = request
}

class SessionBody(private val owner: ViewBoundScope, completion: Continuation<*>?, private val id: Int) : suspend (Any?) -> Nothing {
    override suspend fun invoke(session: Any?): Nothing = suspendCancellableCoroutine { continuation ->
        owner.collector.startInput()
        continuation.invokeOnCancellation { owner.collector.stopInput() }
    }
}

class SessionScopeBlock(
    private val initializer: (CoroutineScope) -> Any?,
    private val sessionRef: AtomicReference<Job?>,
    private val body: suspend (Any?) -> Nothing,
    completion: Continuation<*>?,
    private val id: Int
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        val job = scope.coroutineContext.job
        val session = initializer(scope)
        sessionRef.getAndSet(job)?.cancelAndJoin()
        try {
            body(session)
        } finally {
            sessionRef.compareAndSet(job, null)
        }
    }
}

// FrameWaitContext.kt: MonotonicFrameClock in the JVM shape the R8 output overrides.
interface y31 : androidx.compose.runtime.MonotonicFrameClock {
    fun h(context: CoroutineContext): CoroutineContext
    fun j(key: CoroutineContext.Key<*>): CoroutineContext.Element?
    fun k(block: ((Long) -> Any?)?, continuation: Continuation<Any?>): Any?
    fun o(operation: (Any?, CoroutineContext.Element) -> Any?, initial: Any?): Any?
    fun s(key: CoroutineContext.Key<*>): CoroutineContext

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCoroutineUninterceptedOrReturn { k(onFrame, it as Continuation<Any?>) }
}

/** AndroidUiDispatcher's private frame batching: callbacks queued under [i], posted once per frame. */
class fb(val g: Choreographer) {
    val i = Any()
    val k = ArrayList<Choreographer.FrameCallback>()
    var n = false
    val o = Choreographer.FrameCallback { time ->
        val callbacks = synchronized(i) { n = false; ArrayList(k).also { k.clear() } }
        callbacks.forEach { it.doFrame(time) }
    }
}

class gb(private val cont: CancellableContinuation<Any?>, private val clock: FrameWaitContext, private val block: ((Long) -> Any?)?) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = cont.resumeWith(runCatching { block!!(frameTimeNanos) })
}

class q9(private val target: Any, private val id: Int, private val callback: Choreographer.FrameCallback) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (target is fb) synchronized(target.i) { target.k.remove(callback) }
        else ((target as FrameWaitContext).source as Choreographer).removeFrameCallback(callback)
    }
}

internal class sj : AwaiterQueue.Awaiter() {
    var a: CancellableContinuation<Any?>? = null
    var b: ((Long) -> Any?)? = null
    override fun cancel() { a?.cancel() }
    override fun resumeWithException(exception: Throwable) { a?.resumeWith(Result.failure(exception)) }
}

class k3(private val id: Int, private val handle: CancellationHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.cancel()
}

/** Latch's private state: [a] open, [b] lock, [c] waiting continuations. */
class rs0 {
    var a = false
    val b = Any()
    val c = ArrayList<Any?>()
}

class j3(private val latch: rs0, private val id: Int, private val cont: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { synchronized(latch.b) { latch.c.remove(cont) } }
}

internal class af1(private val clock: FrameWaitContext, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var e: ((Long) -> Any?)? = null
    var f: Any? = null
    var h = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        f = result.value
        h = h or Int.MIN_VALUE
        return clock.k(null, this)
    }
}

// ImmutableSetIterator.java: the package-private collection wrappers and the GeneratorSequence state.
class SetBuilder(@JvmField val backing: MutableScatterSet<Any?>)

class TrieSource(@JvmField val backing: MutableOrderedScatterSet<Any?>)

class SeedSource(@JvmField val initial: () -> Any?, @JvmField val advance: (Any?) -> Any?)

object IteratorErrors {
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
}

class SeedCoroutine(private val source: SetBuilder, private val sink: ImmutableSetIterator) {
    val block: suspend SequenceScope<Any?>.() -> Unit = {
        source.backing.forEachIndex { index ->
            sink.index = index
            yield(source.backing.elements[index])
        }
    }
}

/** ContentInViewNode's private state: its request queue, its scrolling logic and its animation flags. */
internal class SyncSession(val lock: androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue, val mutex: ScrollingLogic) {
    var running = false
    var active = false
}

/** launchAnimation's scroll block: animates the remaining delta to zero, scrolling by each frame's step; a step not consumed cancels [job]. */
internal class SyncWorkerBlock(
    private val request: androidx.compose.foundation.gestures.UpdatableAnimationState,
    private val session: SyncSession,
    private val config: androidx.compose.foundation.gestures.BringIntoViewSpec,
    private val offset: Long,
    private val job: Job
) : suspend (NestedScrollScope) -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        request.animateToZero(beforeFrame = { delta ->
            val consumed = with(session.mutex) { scope.scrollBy(delta.toOffset(), NestedScrollSource.UserInput).toFloat() }
            if (kotlin.math.abs(consumed) < kotlin.math.abs(delta)) job.cancel()
        }, afterFrame = {})
    }
}

/** combineInternal's per-flow collector: sends each value with its flow's index, then yields. */
class ChannelCollector(private val channel: kotlinx.coroutines.channels.SendChannel<IndexedValue<Any?>>, private val index: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        kotlinx.coroutines.yield()
    }
}

/** SettingsExerciseCollector kind 0's input pair (not identified). */
interface PairedInput {
    fun current(): Any?
    val pending: androidx.compose.runtime.State<Any?>
}

/** SnapshotIdSet's private bit sets. */
class IdBitmaskHolder(val upperMask: Long, val baseId: Long, val lowerMask: Long, val extraIds: LongArray?)

// LatestJobElement.kt
object ContextElementKeys {
    val LatestJob = object : CoroutineContext.Key<LatestJobElement> {}
}

// SlideAnimationCoroutine.kt: ScrollingLogic's private fling behavior, motion scale and orientation.
internal class SlideAnimation(val context: MotionDurationScale, val flingBehavior: FlingBehavior)

internal class SlideLogic(val animation: SlideAnimation, val orientation: Orientation, private val reverseDirection: Boolean) {
    fun adjustDelta(delta: Float): Float = if (reverseDirection) -delta else delta
}

internal class SlideState(private val logic: SlideLogic, private val scope: NestedScrollScope) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        val delta = logic.adjustDelta(pixels)
        val horizontal = logic.orientation == Orientation.Horizontal
        val consumed = scope.scrollByWithOverscroll(if (horizontal) Offset(delta, 0f) else Offset(0f, delta), NestedScrollSource.SideEffect)
        return logic.adjustDelta(if (horizontal) consumed.x else consumed.y)
    }
}

internal class SlideAnimationStepCoroutine(
    private val velocity: Float,
    private val animation: SlideAnimation,
    private val state: SlideState,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = with(animation.flingBehavior) { state.performFling(velocity) }
}

/** Velocity's packed x/y and `copy$default` (a set mask bit keeps the old component). */
object SizeMath {
    fun getX(packed: Long): Float = unpackFloat1(packed)
    fun getY(packed: Long): Float = unpackFloat2(packed)
    fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
        packFloats(if (mask and 1 != 0) unpackFloat1(packed) else x, if (mask and 2 != 0) unpackFloat2(packed) else y)
}

// FloatUpdateCoroutine.kt / SuspendTask2.kt
class AnimationHolder(val animatable: Animatable<Float, AnimationVector1D>)

class AnimationRequest(val spec: androidx.compose.animation.core.AnimationSpec<Int>)

/** Transition.animateTo's frame lambda. */
internal class FrameTick(private val target: Transition<*>, private val scale: Float, private val id: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        if (!target.isSeeking) target.onFrame(frameTimeNanos, scale)
    }
}

/** glance Session with the state the session copies read: the scope and job running it, its open flag and its lock. */
abstract class Repository(key: String) : androidx.glance.session.Session(key) {
    abstract val scope: CoroutineScope
    abstract val job: Job
    val active = java.util.concurrent.atomic.AtomicBoolean(true)
    val lock = kotlinx.coroutines.sync.Mutex()
    suspend fun request(event: Any) = sendEvent(event)
}

// Owners of the continuation classes: suspend functions the decompiled frames re-enter (not identified).
interface SuspendBody {
    suspend fun run(value: Any?): Any?
}

interface StateOwner {
    suspend fun resume(value: Any?): Any?

    companion object {
        @JvmStatic suspend fun resumeSuspend(owner: StateOwner, value: Any?): Any? = owner.resume(value)
    }
}

interface Stream {
    suspend fun poll(): Any?
}

interface SuspendOwner {
    suspend fun run(value: Any?): Any?
    suspend fun resume(value: Long): Any?
}

interface DelegateBase {
    suspend fun execute(value: Long, block: Any?): Any?
}

// ExclusiveStateLoader.kt: SnackbarHostState's private SnackbarDataImpl.
class q32(override val visuals: androidx.compose.material3.SnackbarVisuals, private val continuation: CancellableContinuation<Any?>) : androidx.compose.material3.SnackbarData {
    override fun performAction() {
        if (continuation.isActive) continuation.resumeWith(Result.success(androidx.compose.material3.SnackbarResult.ActionPerformed))
    }

    override fun dismiss() {
        if (continuation.isActive) continuation.resumeWith(Result.success(androidx.compose.material3.SnackbarResult.Dismissed))
    }
}

// SequentialSumCoroutine.kt: ScrollingLogic with its private nested-scroll dispatcher.
internal class tr1(val logic: ScrollingLogic, val f: androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher) {
    suspend fun a(available: androidx.compose.ui.unit.Velocity): androidx.compose.ui.unit.Velocity = logic.doFlingAnimation(available)
}

// Utils.kt, ActionRunner.kt: R8 outlines whose library originals are not identified; the smallest stand-ins for the names used.
class PreconditionFailure : IllegalStateException()

object PreconditionUtils {
    fun checkMessage(message: String) = require(message.isNotEmpty())
}

interface KeySpec
interface KeyHandle
interface KeyEntry
class IntValue(val value: Int)
class IntHolder(val value: Int)
interface BindingTarget
interface BindingCallback

fun interface StyleSource {
    fun resolve(value: Float): Any?
}

interface NodeComposer {
    fun startNode(key: Int)
    fun bindTarget(target: BindingTarget, index: Int)
    fun applyStyle(style: Any?)
    fun update(target: BindingTarget, key: Int)
    fun bind(callback: BindingCallback)
}

interface SeekController {
    fun timer(): Job
    fun seekTo(position: Long)
}

fun resolveStyle(source: StyleSource, value: Float): Any? = source.resolve(value)
fun applyStyle(composer: NodeComposer, style: Any?) = composer.applyStyle(style)
fun slotDescription(index: Int, composer: NodeComposer): String = "$composer[$index]"
fun updateTarget(composer: NodeComposer, target: BindingTarget, key: Int) = composer.update(target, key)
fun bindCallback(composer: NodeComposer, callback: BindingCallback) = composer.bind(callback)

/** Enum-unboxing check: ordinal code 0 stands for null. */
fun requireNonZero(value: Int) {
    if (value == 0) throw NullPointerException()
}

fun throwUnexpectedValue(): Nothing = throw IllegalStateException()

interface DispatchContext
interface Store
interface EffectHandler

interface ActionScope {
    suspend fun dispatch(dispatcher: DispatchContext, store: Store, handler: EffectHandler, reducer: (Any?) -> Any?)
}

object ActionDispatcher {
    suspend fun dispatch(scope: ActionScope, dispatcher: DispatchContext, store: Store, handler: EffectHandler, reducer: (Any?) -> Any?) =
        scope.dispatch(dispatcher, store, handler, reducer)
}

// ComposableLambda.java: SelectionHandle's inner content (handle icon, in its minimum touch target when specified).
internal class ContentBlock(size: Long, isLeft: Boolean, modifier: Modifier, provider: androidx.compose.foundation.text.selection.OffsetProvider) :
    (androidx.compose.runtime.Composer, Int) -> Unit by (handleContent(size, isLeft, modifier, provider) as (androidx.compose.runtime.Composer, Int) -> Unit)

private fun handleContent(size: Long, isLeft: Boolean, modifier: Modifier, provider: androidx.compose.foundation.text.selection.OffsetProvider): @androidx.compose.runtime.Composable () -> Unit = {
    val touchTarget = androidx.compose.ui.unit.DpSize(size)
    val visible = { provider.provide().isSpecified }
    if (touchTarget.isSpecified) {
        androidx.compose.foundation.layout.Row(
            modifier.requiredSizeIn(minWidth = touchTarget.width, minHeight = touchTarget.height),
            if (isLeft) androidx.compose.foundation.layout.Arrangement.Absolute.Right else androidx.compose.foundation.layout.Arrangement.Absolute.Left
        ) { androidx.compose.foundation.text.selection.SelectionHandleIcon(Modifier, visible, isLeft) }
    } else {
        androidx.compose.foundation.text.selection.SelectionHandleIcon(modifier, visible, isLeft)
    }
}

// ComposableLambdaWithParams.java: the box scope's anchor-width / max-height states and exposedDropdownSize's modifier.
class DropdownState(@JvmField val primaryState: androidx.compose.runtime.State<Int>, @JvmField val secondaryState: androidx.compose.runtime.State<Int>)

class StateModifierElement(private val matchAnchorWidth: Boolean, private val anchorWidth: androidx.compose.runtime.State<Int>, private val menuMaxHeight: androidx.compose.runtime.State<Int>) :
    androidx.compose.ui.layout.LayoutModifier {
    override fun androidx.compose.ui.layout.MeasureScope.measure(measurable: androidx.compose.ui.layout.Measurable, constraints: androidx.compose.ui.unit.Constraints): androidx.compose.ui.layout.MeasureResult {
        val width = if (matchAnchorWidth) anchorWidth.value else null
        val placeable = measurable.measure(constraints.copy(minWidth = width ?: constraints.minWidth, maxWidth = width ?: constraints.maxWidth, maxHeight = minOf(constraints.maxHeight, menuMaxHeight.value)))
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

object MenuLayouts {
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun render(
        modifier: Modifier, expandedState: androidx.compose.animation.core.MutableTransitionState<Boolean>, transformOriginState: androidx.compose.runtime.MutableState<androidx.compose.ui.graphics.TransformOrigin>,
        scrollState: androidx.compose.foundation.ScrollState, shape: androidx.compose.ui.graphics.Shape, color: Long, elevation: Float, border: androidx.compose.foundation.BorderStroke?
    ) = androidx.compose.material3.DropdownMenuContent(
        modifier, expandedState, transformOriginState, scrollState, shape, androidx.compose.ui.graphics.Color(color.toULong()),
        androidx.compose.ui.unit.Dp(elevation), androidx.compose.ui.unit.Dp(elevation), border
    ) {}
}

// ComposeTreeBuilder.java: LazyListIntervalContent's interval list and item lambda; ComposeDefaults.java's `{ null }` default.
internal class TreeRoot {
    @JvmField var children: MutableVector<*>? = null
    private val intervals = androidx.compose.foundation.lazy.layout.MutableIntervalList<androidx.compose.foundation.lazy.LazyListInterval>()
    fun add(size: Int, value: androidx.compose.foundation.lazy.LazyListInterval) = intervals.addInterval(size, value)
}

class Wrapper(private val id: Int, private val content: Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>) : (Any?, Int, androidx.compose.runtime.Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) = content(scope, composer, changed and 14)
}

class SizedBuffer(private val id: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

// StatefulSlotLayer.java: BringIntoViewRequesterImpl (package-private) and its node list.
class SlotHolder {
    @JvmField val manager = MutableVector<Any?>(arrayOfNulls(16), 0)
}

// NodeUpdateFunction.java: SubcomposeLayoutState's private state and LayoutNodeSubcompositionsState's measure policy.
internal class UpdateTarget(@JvmField val type: androidx.compose.ui.layout.SubcomposeSlotReusePolicy) {
    @JvmField var update: androidx.compose.ui.layout.LayoutNodeSubcompositionsState? = null
    @JvmField val tag = "Asking for intrinsic measurements of SubcomposeLayout layouts is not supported."
    fun getUpdate() = update!!
}

internal class FocusAction(
    state: androidx.compose.ui.layout.LayoutNodeSubcompositionsState,
    block: (androidx.compose.ui.layout.SubcomposeMeasureScope, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult,
    private val tag: String
) : androidx.compose.ui.layout.MeasurePolicy by state.createMeasurePolicy(block)

// TimerActionFunction.java kinds 0 and 2: ContentCaptureSessionCompat's private fields; FocusInvalidationManager's private sets.
class ContentCaptureHolder {
    @JvmField var session: android.view.contentcapture.ContentCaptureSession? = null
    @JvmField var view: android.view.View? = null
}

internal class FocusOwner(@JvmField val focusTarget: androidx.compose.ui.focus.FocusOwnerImpl) {
    @JvmField val targetNodes = MutableScatterSet<Any?>()
    @JvmField val eventNodes = MutableScatterSet<Any?>()
    @JvmField var pending = false
}
