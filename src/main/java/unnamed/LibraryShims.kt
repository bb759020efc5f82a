/*
 * Kotlin holders, adapters and small library calls that Java code in this program uses to reach
 * Compose, coroutine, Glance and WorkManager state or behaviour that has no public entry point.
 * Most types are plain state holders whose public or @JvmField fields Java reads and writes
 * directly. Others are callback objects, such as frame callbacks, cancellation handlers, flow
 * collectors and suspend blocks, that forward to one library call with fixed arguments. Suspending
 * work reaches Java in continuation-passing form, through suspendCall and through interfaces whose
 * methods take a Continuation, so Java code can either get a value or get COROUTINE_SUSPENDED and
 * be resumed later.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.text.InternalTextApi::class)

package unnamed

import android.content.Context
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import android.view.inputmethod.BaseInputConnection
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import androidx.collection.MutableOrderedScatterSet
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredSizeIn
import androidx.compose.foundation.lazy.LazyListInterval
import androidx.compose.foundation.lazy.layout.MutableIntervalList
import androidx.compose.foundation.text.KeyCommand
import androidx.compose.foundation.text.KeyMapping
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.UndoManager
import androidx.compose.foundation.text.input.internal.InputEventCallback2
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleIcon
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.foundation.text.selection.TextPreparedSelectionState
import androidx.compose.material3.DropdownMenuContent
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.CancellationHandle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.compose.ui.util.unpackInt1
import androidx.compose.ui.util.unpackInt2
import androidx.glance.session.Session
import androidx.glance.session.SessionWorker
import androidx.glance.session.TimerScope
import androidx.work.ListenableWorker
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.yield

// Library state the copies reach but no API does (private fields, package-private classes, lambdas).

/** kotlin.ResultKt.throwOnFailure */
fun throwOnFailure(result: Any?) {
    // Result.Failure is Result's internal failure box, reachable through the suppressions; any
    // other object, a successful value included, returns without effect.
    if (result is Result.Failure) throw result.exception
}

// NestedScrollNode.kt
internal class NestedScrollHolder {
    var owner: NestedScrollNode? = null
    var parent: NestedScrollNode? = null
    /**
     * Every field starts null; the holder never fills them itself.
     */
    var coroutineScopeFactory: (() -> CoroutineScope)? = null
    var coroutineScope: CoroutineScope? = null
}

/**
 * Removes and returns the last node, treating a null vector and an empty one alike by returning
 * null, so a caller can keep popping until null.
 */
internal fun MutableVector<Modifier.Node>?.pop(): Modifier.Node? = if (this == null || isEmpty()) null else removeAt(size - 1)

/**
 * These three forward to ScrollingLogic's member extensions, which only resolve inside a
 * ScrollingLogic receiver, and give Java receiver-first functions for them.
 */
internal fun ScrollingLogic.offsetToFloat(offset: Offset): Float = offset.toFloat()

internal fun ScrollingLogic.reverseIfNeeded(value: Float): Float = value.reverseIfNeeded()

internal fun ScrollingLogic.floatToOffset(value: Float): Offset = value.toOffset()

// TextInputSession.java (DefaultLambda also ComposeTreeBuilder.java)
class DefaultLambda(private val id: Int) : (Any?) -> Any? {
    // An id of 0 yields null and every other id yields Unit; the argument is never read.
    override fun invoke(p1: Any?): Any? = if (id == 0) null else Unit
}

class BaseInputConnectionFactory(private val session: TextInputSession) : () -> BaseInputConnection {
    /**
     * Each call creates a new BaseInputConnection on the session's view with fullEditor false.
     */
    override fun invoke() = BaseInputConnection(session.view, false)
}

internal class SessionInputEventCallback(private val session: TextInputSession) : InputEventCallback2 {
    /**
     * The callbacks hand each event to the session unchanged: edit command lists and IME actions
     * go to its listeners as they arrive.
     */
    override fun onEditCommands(editCommands: List<EditCommand>) {
        session.onEditCommand.invoke(editCommands)
    }

    override fun onImeAction(imeAction: ImeAction) {
        session.onImeActionPerformed.invoke(imeAction)
    }

    /**
     * Key events go to the platform BaseInputConnection held in session.baseInputConnection, whose
     * value is read and cast on every call.
     */
    override fun onKeyEvent(event: KeyEvent) {
        (session.baseInputConnection.value as BaseInputConnection).sendKeyEvent(event)
    }

    override fun onRequestCursorAnchorInfo(immediate: Boolean, monitor: Boolean, includeInsertionMarker: Boolean, includeCharacterBounds: Boolean, includeEditorBounds: Boolean, includeLineBounds: Boolean) {
        // All six request flags are passed through in order to the cursor-anchor controller.
        session.cursorAnchorInfoController.requestUpdate(immediate, monitor, includeInsertionMarker, includeCharacterBounds, includeEditorBounds, includeLineBounds)
    }

    override fun onConnectionClosed(inputConnection: RecordingInputConnection) {
        // The list holds weak references, so the closed connection is found by comparing each
        // reference's current target with it.
        session.inputConnections.removeAll { (it as WeakReference<*>).get() == inputConnection }
    }
}

// ViewBoundScope.kt
class SessionInitializer(private val request: TextInputSession) : (CoroutineScope) -> Any? {
    /**
     * Returns the request unchanged; the scope is not read.
     */
    override fun invoke(scope: CoroutineScope): Any? = request
}

class SessionBody(private val owner: ViewBoundScope) : suspend (Any?) -> Nothing {
    /**
     * Starts input and then suspends with a continuation that is never resumed, so the body ends
     * only through cancellation, hence the Nothing return type.
     */
    override suspend fun invoke(session: Any?): Nothing = suspendCancellableCoroutine { continuation ->
        owner.textInputService.startInput()
        // The handler pairs every startInput with a stopInput when the session coroutine is
        // cancelled.
        continuation.invokeOnCancellation { owner.textInputService.stopInput() }
    }
}

class SessionScopeBlock(
    private val initializer: (CoroutineScope) -> Any?,
    private val sessionRef: AtomicReference<Job?>,
    private val body: suspend (Any?) -> Nothing
) : suspend (CoroutineScope) -> Nothing {
    override suspend fun invoke(scope: CoroutineScope): Nothing {
        // The coroutine's own Job is what sessionRef stores, marking this run as the current
        // session.
        val job = scope.coroutineContext.job
        // The initializer runs before the previous session is cancelled, so its result is ready
        // before the wait below.
        val session = initializer(scope)
        // getAndSet installs this job and then cancels and waits for the job it replaced, so among
        // blocks sharing sessionRef the previous body has finished before this one starts.
        sessionRef.getAndSet(job)?.cancelAndJoin()
        try {
            body(session)
        } finally {
            // compareAndSet clears the reference only while it still holds this job, so a newer
            // session that has already replaced it stays recorded.
            sessionRef.compareAndSet(job, null)
        }
    }
}

// FrameWaitContext.kt: MonotonicFrameClock with withFrameNanos in its continuation-passing form
interface ContinuationFrameClock : MonotonicFrameClock {
    /**
     * These members give Java a coroutine context element's operations under plain names it can
     * implement.
     */
    fun plusContext(context: CoroutineContext): CoroutineContext
    fun getContextElement(key: CoroutineContext.Key<*>): CoroutineContext.Element?
    fun withFrameNanosOrSuspend(block: ((Long) -> Any?)?, continuation: Continuation<Any?>): Any?
    fun foldContext(operation: (Any?, CoroutineContext.Element) -> Any?, initial: Any?): Any?
    fun minusContextKey(key: CoroutineContext.Key<*>): CoroutineContext

    /**
     * suspendCoroutineUninterceptedOrReturn hands the continuation to withFrameNanosOrSuspend,
     * which either returns the frame result at once or returns COROUTINE_SUSPENDED and resumes the
     * continuation when the frame arrives.
     */
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
        suspendCoroutineUninterceptedOrReturn { withFrameNanosOrSuspend(onFrame, it as Continuation<Any?>) }
}

/** AndroidUiDispatcher's private frame batching. */
class UiDispatcherFrames(val choreographer: Choreographer) {
    /**
     * lock guards both toRunOnFrame and scheduledFrameDispatch.
     */
    val lock = Any()
    val toRunOnFrame = ArrayList<Choreographer.FrameCallback>()
    var scheduledFrameDispatch = false
    /**
     * Under the lock the pending callbacks are copied, the list cleared and the scheduled flag
     * reset, so callbacks posted during dispatch wait for the next frame; the copies then run
     * outside the lock in the order they were posted.
     */
    val dispatchCallback = Choreographer.FrameCallback { time ->
        val callbacks = synchronized(lock) { scheduledFrameDispatch = false; ArrayList(toRunOnFrame).also { toRunOnFrame.clear() } }
        callbacks.forEach { it.doFrame(time) }
    }
}

class UiFrameCallback(private val cont: CancellableContinuation<Any?>, private val clock: FrameWaitContext, private val block: ((Long) -> Any?)?) : Choreographer.FrameCallback {
    /**
     * runCatching turns a throw from block into a failed Result, so the waiting coroutine resumes
     * with the exception instead of the frame thread throwing; block must be non-null when the
     * frame fires, and clock is not read.
     */
    override fun doFrame(frameTimeNanos: Long) = cont.resumeWith(runCatching { block!!(frameTimeNanos) })
}

class FrameCallbackRemover(private val target: Any, private val id: Int, private val callback: Choreographer.FrameCallback) : (Throwable?) -> Unit {
    /**
     * The target's type selects the path: a UiDispatcherFrames drops the callback from its pending
     * list under its lock, and any other target must be a FrameWaitContext whose source is a
     * Choreographer. id and cause are not read.
     */
    override fun invoke(cause: Throwable?) {
        if (target is UiDispatcherFrames) synchronized(target.lock) { target.toRunOnFrame.remove(callback) }
        else ((target as FrameWaitContext).source as Choreographer).removeFrameCallback(callback)
    }
}

internal class FrameAwaiter : AwaiterQueue.Awaiter() {
    var continuation: CancellableContinuation<Any?>? = null
    var onFrame: ((Long) -> Any?)? = null
    /**
     * Both overrides do nothing while continuation is still null.
     */
    override fun cancel() { continuation?.cancel() }
    override fun resumeWithException(exception: Throwable) { continuation?.resumeWith(Result.failure(exception)) }
}

class AwaiterCancellation(private val id: Int, private val handle: CancellationHandle) : (Throwable?) -> Unit {
    /**
     * Cancels the handle whatever the cause; id is not read.
     */
    override fun invoke(cause: Throwable?) = handle.cancel()
}

/** Latch's private state. */
class LatchState {
    var isOpen = false
    /**
     * lock guards isOpen and awaiters together.
     */
    val lock = Any()
    val awaiters = ArrayList<Any?>()
}

class LatchAwaiterRemover(private val latch: LatchState, private val id: Int, private val cont: Any?) : (Throwable?) -> Unit {
    /**
     * Runs under the latch's lock; removing a continuation that is no longer in the list does
     * nothing.
     */
    override fun invoke(cause: Throwable?) { synchronized(latch.lock) { latch.awaiters.remove(cont) } }
}

internal class PausableFrameContinuation(private val clock: FrameWaitContext, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var onFrame: ((Long) -> Any?)? = null
    var result: Any? = null
    var label = 0
    /**
     * On resumption the raw result is kept, which for a failure is Result's internal failure box.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumption; the clock is re-entered with a null block and
        // this object, which carries onFrame, the label and the result.
        label = label or Int.MIN_VALUE
        return clock.withFrameNanosOrSuspend(null, this)
    }
}

// ImmutableSetIterator.java
class ScatterSetSource(@JvmField val backing: MutableScatterSet<Any?>)

class OrderedScatterSetSource(@JvmField val backing: MutableOrderedScatterSet<Any?>)

class SeedSource(@JvmField val initial: () -> Any?, @JvmField val advance: (Any?) -> Any?)

object IteratorErrors {
    /**
     * Its Nothing type lets callers use it where any value is expected, for example as an
     * iterator's next once no element is left.
     */
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
}

class ScatterSetScan(private val source: ScatterSetSource, private val sink: ImmutableSetIterator) {
    /**
     * Each step records the slot index in sink before yielding, so the iterator knows its current
     * slot when the consumer resumes; forEachIndex visits only the occupied slots of the scatter
     * set.
     */
    val block: suspend SequenceScope<Any?>.() -> Unit = {
        source.backing.forEachIndex { index ->
            sink.index = index
            yield(source.backing.elements[index])
        }
    }
}

/** SyncJobCoroutine.kt: ContentInViewNode's private state. */
internal class SyncSession(val requests: BringIntoViewRequestPriorityQueue, val scrollingLogic: ScrollingLogic) {
    var running = false
    var active = false
}

/** launchAnimation's scroll block; a step not consumed cancels [job]. */
internal class SyncWorkerBlock(
    private val animationState: UpdatableAnimationState,
    private val session: SyncSession,
    private val bringIntoViewSpec: BringIntoViewSpec,
    private val offset: Long,
    private val job: Job
) : suspend (NestedScrollScope) -> Unit {
    override suspend fun invoke(scope: NestedScrollScope) {
        // Each frame scrolls by that frame's delta as user input and cancels job when less than
        // the whole delta was consumed; for example a delta of 10 with 4 consumed cancels, while
        // 10 of 10 continues. afterFrame does nothing.
        animationState.animateToZero(beforeFrame = { delta ->
            val consumed = with(session.scrollingLogic) { scope.scrollBy(delta.toOffset(), NestedScrollSource.UserInput).toFloat() }
            if (abs(consumed) < abs(delta)) job.cancel()
        }, afterFrame = {})
    }
}

/** combineInternal's per-flow collector. */
class ChannelCollector(private val channel: SendChannel<IndexedValue<Any?>>, private val index: Int) : FlowCollector<Any?> {
    /**
     * Each value is tagged with this flow's index so the receiver can tell the sources apart; send
     * suspends while the channel is full, and the following yield lets other coroutines run
     * between emissions.
     */
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        yield()
    }
}

/** SettingsExerciseCollector kind 0's input. */
interface PairedInput {
    fun current(): Any?
    val pending: State<Any?>
}

/** SnapshotIdSet's private bit sets. */
class IdBitmaskHolder(val upperMask: Long, val baseId: Long, val lowerMask: Long, val extraIds: LongArray?)

// LatestJobElement.kt
object ContextElementKeys {
    /**
     * A key object is compared by identity, so this single instance is the only key that finds a
     * LatestJobElement in a context.
     */
    val LatestJob = object : CoroutineContext.Key<LatestJobElement> {}
}

// SlideAnimationCoroutine.kt: ScrollingLogic's private fling state
internal class SlideAnimation(val context: MotionDurationScale, val flingBehavior: FlingBehavior)

internal class SlideLogic(val animation: SlideAnimation, val orientation: Orientation, private val reverseDirection: Boolean) {
    /**
     * Negating twice restores the value, which is why SlideState applies it both before scrolling
     * and to the consumed amount.
     */
    fun adjustDelta(delta: Float): Float = if (reverseDirection) -delta else delta
}

internal class SlideState(private val logic: SlideLogic, private val scope: NestedScrollScope) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        val delta = logic.adjustDelta(pixels)
        val horizontal = logic.orientation == Orientation.Horizontal
        // The delta goes on the orientation's axis with the other axis 0, as a side-effect scroll
        // with overscroll. Example: vertical with reverseDirection and pixels 12 scrolls Offset(0,
        // -12), and a consumed y of -12 is returned as 12.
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
    /**
     * performFling runs in the fling behaviour's scope with state as its ScrollScope, so every
     * fling step passes through SlideState.scrollBy; completion is not kept.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = with(animation.flingBehavior) { state.performFling(velocity) }
}

/** Velocity packing; copy's set mask bit keeps the old component. */
object SizeMath {
    fun getX(packed: Long): Float = unpackFloat1(packed)
    fun getY(packed: Long): Float = unpackFloat2(packed)
    /**
     * Bit 1 keeps the stored x and bit 2 the stored y. Example: mask 1 keeps x and takes the new
     * y, mask 3 repacks both stored components, and mask 0 packs x and y as given.
     */
    fun copy(packed: Long, x: Float, y: Float, mask: Int): Long =
        packFloats(if (mask and 1 != 0) unpackFloat1(packed) else x, if (mask and 2 != 0) unpackFloat2(packed) else y)
}

// FloatUpdateCoroutine.kt / CapturedSuspendTask.kt
class AnimationHolder(val animatable: Animatable<Float, AnimationVector1D>)

class AnimationRequest(val spec: AnimationSpec<Int>)

/** Transition.animateTo's frame lambda. */
internal class FrameTick(private val target: Transition<*>, private val scale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        // No frame is applied while the transition is seeking; scale is passed on as given.
        if (!target.isSeeking) target.onFrame(frameTimeNanos, scale)
    }
}

/** glance Session with the state the session copies read. */
abstract class GlanceSession(key: String) : Session(key) {
    abstract val scope: CoroutineScope
    abstract val job: Job
    /**
     * active starts true; lock is a coroutine Mutex, so waiting for it suspends the caller rather
     * than blocking a thread.
     */
    val active = AtomicBoolean(true)
    val lock = Mutex()
    suspend fun request(event: Any) = sendEvent(event)
}

// Owners of the continuation classes
interface SuspendBody {
    suspend fun run(value: Any?): Any?
}

interface StateOwner {
    suspend fun resume(value: Any?): Any?

    companion object {
        // @JvmStatic lets Java call this as a static method, passing its Continuation as an extra
        // last argument.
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
    /**
     * Java implements this with a Continuation appended; DelegateContinuation re-enters it on
     * resumption with value 0 and block null.
     */
    suspend fun execute(value: Long, block: Any?): Any?
}

// ExclusiveStateLoader.kt
class SnackbarDataImpl(override val visuals: SnackbarVisuals, val continuation: CancellableContinuation<Any?>) : SnackbarData {
    /**
     * The isActive check turns a second action or dismiss, or one after cancellation, into a
     * no-op, since resuming an already resumed continuation throws.
     */
    override fun performAction() {
        if (continuation.isActive) continuation.resumeWith(Result.success(SnackbarResult.ActionPerformed))
    }

    override fun dismiss() {
        if (continuation.isActive) continuation.resumeWith(Result.success(SnackbarResult.Dismissed))
    }
}

// SequentialSumCoroutine.kt, SuspendTask case 3: foundation's ScrollingLogic together with its nestedScrollDispatcher,
// which ScrollingLogic keeps private.
internal class ScrollingLogicWithDispatcher(val logic: ScrollingLogic, val nestedScrollDispatcher: NestedScrollDispatcher) {
    /**
     * Forwards to ScrollingLogic's fling animation and returns the velocity it reports as left
     * over.
     */
    suspend fun doFlingAnimation(available: Velocity): Velocity = logic.doFlingAnimation(available)
    /**
     * Takes the Offset in the packed long form Java holds and converts it through the logic's own
     * Offset-to-float mapping.
     */
    fun offsetToFloat(offset: Long): Float = with(logic) { Offset(offset).toFloat() }
}

// Utils.kt, ActionRunner.kt: shared helper calls
class PreconditionFailure : IllegalStateException()

object PreconditionUtils {
    /**
     * require throws IllegalArgumentException only for an empty message; any non-empty string
     * passes.
     */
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

/**
 * These helpers forward a single call each, so Java can use top-level functions instead of
 * interface calls.
 */
fun resolveStyle(source: StyleSource, value: Float): Any? = source.resolve(value)
fun applyStyle(composer: NodeComposer, style: Any?) = composer.applyStyle(style)
/**
 * Builds the text from the composer's toString and the index; for a composer printing as C and
 * index 2 it gives "C[2]".
 */
fun slotDescription(index: Int, composer: NodeComposer): String = "$composer[$index]"
fun updateTarget(composer: NodeComposer, target: BindingTarget, key: Int) = composer.update(target, key)
fun bindCallback(composer: NodeComposer, callback: BindingCallback) = composer.bind(callback)

/** Enum unboxing: code 0 is null. */
fun requireNonZero(value: Int) {
    // Only zero throws; every other code, negative ones included, passes.
    if (value == 0) throw NullPointerException()
}

/**
 * Its Nothing type lets a when branch or an expression end with it.
 */
fun throwUnexpectedValue(): Nothing = throw IllegalStateException()

interface DispatchContext
interface Store {
    fun sync(cont: Continuation<*>): Any?
}
interface EffectHandler

interface ActionScope {
    suspend fun dispatch(dispatcher: DispatchContext, store: Store, handler: EffectHandler, reducer: (Any?) -> Any?)
}

object ActionDispatcher {
    suspend fun dispatch(scope: ActionScope, dispatcher: DispatchContext, store: Store, handler: EffectHandler, reducer: (Any?) -> Any?) =
        scope.dispatch(dispatcher, store, handler, reducer)
}

// ComposableLambda.java: SelectionHandle's content
internal class ContentBlock(size: Long, isLeft: Boolean, modifier: Modifier, provider: OffsetProvider) :
    (Composer, Int) -> Unit by (handleContent(size, isLeft, modifier, provider) as (Composer, Int) -> Unit)

/**
 * visible is a lambda rather than a value, so the icon reads the provider's current offset each
 * time it asks.
 */
private fun handleContent(size: Long, isLeft: Boolean, modifier: Modifier, provider: OffsetProvider): @Composable () -> Unit = {
    val touchTarget = DpSize(size)
    val visible = { provider.provide().isSpecified }
    if (touchTarget.isSpecified) {
        // With a specified touch target the row is at least that size, and the icon sits at its
        // right edge for a left handle and its left edge for a right one; without one, the
        // caller's modifier goes directly on the icon.
        Row(
            modifier.requiredSizeIn(minWidth = touchTarget.width, minHeight = touchTarget.height),
            if (isLeft) Arrangement.Absolute.Right else Arrangement.Absolute.Left
        ) { SelectionHandleIcon(Modifier, visible, isLeft) }
    } else {
        SelectionHandleIcon(modifier, visible, isLeft)
    }
}

// ComposableLambdaWithParams.java
class DropdownState(@JvmField val primaryState: State<Int>, @JvmField val secondaryState: State<Int>)

class StateModifierElement(private val matchAnchorWidth: Boolean, private val anchorWidth: State<Int>, private val menuMaxHeight: State<Int>) :
    LayoutModifier {
    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // With matchAnchorWidth the child is measured at exactly the anchor's width; otherwise the
        // incoming width bounds stay. The height cap is the smaller one, so an incoming maximum of
        // 800 with a menu maximum of 500 measures with 500.
        val width = if (matchAnchorWidth) anchorWidth.value else null
        val placeable = measurable.measure(constraints.copy(minWidth = width ?: constraints.minWidth, maxWidth = width ?: constraints.maxWidth, maxHeight = minOf(constraints.maxHeight, menuMaxHeight.value)))
        // The layout takes the child's size and places it at the origin.
        return layout(placeable.width, placeable.height) { placeable.place(0, 0) }
    }
}

object MenuLayouts {
    /**
     * The same elevation is passed as both tonal and shadow elevation, and the content lambda is
     * empty, so only the menu surface is drawn; color is turned back into a Color with its bits
     * unchanged.
     */
    @JvmStatic
    @Composable
    fun render(
        modifier: Modifier, expandedState: MutableTransitionState<Boolean>, transformOriginState: MutableState<TransformOrigin>,
        scrollState: ScrollState, shape: Shape, color: Long, elevation: Float, border: BorderStroke?
    ) = DropdownMenuContent(
        modifier, expandedState, transformOriginState, scrollState, shape, Color(color.toULong()),
        Dp(elevation), Dp(elevation), border
    ) {}
}

// ComposeTreeBuilder.java, ComposeDefaults.java
internal class TreeRoot {
    @JvmField var children: MutableVector<*>? = null
    private val intervals = MutableIntervalList<LazyListInterval>()
    /**
     * Each call appends after the existing intervals, so item positions accumulate in call order.
     */
    fun add(size: Int, value: LazyListInterval) = intervals.addInterval(size, value)
}

class Wrapper(private val content: Function3<Any?, Composer, Int, Unit>) : (Any?, Int, Composer, Int) -> Unit {
    /**
     * index is dropped and changed is masked with 14, binary 1110, so only bits 1 to 3 are passed
     * on; for example a changed value of 63 becomes 14.
     */
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) = content(scope, composer, changed and 14)
}

class NullFactory : () -> Any? {
    override fun invoke(): Any? = null
}

// StatefulSlotLayer.java: BringIntoViewRequesterImpl
class SlotHolder {
    /**
     * The vector starts with a 16-slot backing array and size 0, and grows when more items are
     * added.
     */
    @JvmField val nodes = MutableVector<Any?>(arrayOfNulls(16), 0)
}

// NodeUpdateFunction.java: SubcomposeLayoutState's private state
internal class UpdateTarget(@JvmField val slotReusePolicy: SubcomposeSlotReusePolicy) {
    @JvmField var state: LayoutNodeSubcompositionsState? = null
    @JvmField val intrinsicsErrorMessage = "Asking for intrinsic measurements of SubcomposeLayout layouts is not supported."
    /**
     * state must have been assigned first; before that the !! throws NullPointerException.
     */
    fun getState() = state!!
}

/**
 * Every MeasurePolicy call delegates to the policy that state builds from block;
 * intrinsicsErrorMessage is only stored.
 */
internal class SubcomposeMeasurePolicy(
    state: LayoutNodeSubcompositionsState,
    block: (SubcomposeMeasureScope, Constraints) -> MeasureResult,
    private val intrinsicsErrorMessage: String
) : MeasurePolicy by state.createMeasurePolicy(block)

// TimerActionFunction.java kinds 0, 2
class ContentCaptureHolder {
    @JvmField var session: ContentCaptureSession? = null
    @JvmField var view: View? = null
}

internal class FocusInvalidationState(@JvmField val focusOwner: FocusOwnerImpl) {
    /**
     * Both collections are scatter sets, so adding the same node twice keeps a single entry.
     */
    @JvmField val focusTargetNodes = MutableScatterSet<Any?>()
    @JvmField val focusEventNodes = MutableScatterSet<Any?>()
    @JvmField var pending = false
}

// SuspendTask.kt: glance InteractiveFrameClock's private state (case 1); semanticsScrollBy's lambdas (case 3);
// PlatformSelectionBehaviorsImpl's private classifyText (case 2); the context-menu gesture node's pieces (case 4).
class InteractiveFrameClockState(@JvmField val frameClock: BroadcastFrameClock) {
    @JvmField val lock = Any()
    @JvmField var lastFrame = 0L
}

internal class SemanticsScrollStep(private val previous: Ref.FloatRef, private val target: ScrollingLogicWithDispatcher, private val scope: NestedScrollScope, private val id: Int) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) = with(target.logic) {
        // previous holds the animation value already applied, so each step scrolls only the
        // difference, converted for reversed direction.
        val delta = (value - previous.element).reverseIfNeeded()
        // previous grows by what was consumed, not by what was asked, so unconsumed distance is
        // asked for again on the next step. Example: previous 0, value 30 and 20 consumed leave
        // previous at 20, so a next value of 50 asks for 30.
        previous.element += scope.scrollBy(delta.toOffset(), NestedScrollSource.UserInput).toFloat().reverseIfNeeded()
    }
}

class AnimationFrameStep(private val id: Int, private val step: (Float, Float) -> Unit) : (AnimationScope<Float, AnimationVector1D>) -> Unit {
    /**
     * Each animation frame's value and velocity go to step; id is not read.
     */
    override fun invoke(scope: AnimationScope<Float, AnimationVector1D>) = step(scope.value, scope.velocity)
}

/**
 * Runs AnimationState.animate through suspendCall, so Java gets the result or COROUTINE_SUSPENDED,
 * and in the second case cont is resumed when the animation ends.
 */
fun <T, V : AnimationVector> animateState(state: AnimationState<T, V>, animation: Animation<T, V>, startTime: Long, block: (AnimationScope<T, V>) -> Unit, cont: Continuation<*>): Any? =
    suspendCall(cont) { state.animate(animation, startTime, block) }

class SelectionClassifier(private val context: Context) {
    var classification: TextClassification? = null

    companion object {
        fun classifyText(owner: SelectionClassifier, text: CharSequence, range: Long, classifier: TextClassifier, cont: Continuation<*>): Any? {
            // range packs start and end as two ints, unpacked as first and second. The classifier
            // is called synchronously, its result is stored on owner and Unit is returned at once,
            // so cont is never used.
            owner.classification = classifier.classifyText(TextClassification.Request.Builder(text, unpackInt1(range), unpackInt2(range)).build())
            return Unit
        }
    }
}

// SuspendTask case 4 / ViewModelFunctionReference case 2: a pointer node handing its offset to the handler in its locals,
// shaped like foundation's TextContextMenuGestureNode.tryShowContextMenu (handler = its TextContextMenuProvider, the
// callback = its click data provider). When preShowNode is set, its job is joined before the handler runs.
abstract class PointerActionNode : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField var preShowNode: PointerActionNode? = null
    @JvmField var job: Job? = null
}

/**
 * position is the Offset in its packed long form.
 */
class OffsetCallback(@JvmField val node: PointerActionNode, @JvmField val position: Long)

interface OffsetHandler {
    fun showContextMenu(event: OffsetCallback, cont: Continuation<*>): Any?
}

object OffsetHandlerLocal {
    /**
     * As a static composition local, a change of the provided handler recomposes the whole subtree
     * under the provider; where nothing is provided it reads null.
     */
    @JvmField val LOCAL = androidx.compose.runtime.staticCompositionLocalOf<OffsetHandler?> { null }
}
class JobJoinStep(private val job: Job?, private val completion: Continuation<*>, private val id: Int) {
    /**
     * Waits for job to complete through suspendCall; a null job returns null at once. result and
     * id are not read.
     */
    fun invokeSuspend(result: Any?): Any? = suspendCall(completion) { job?.join() }
}

// CapturedSuspendTask.kt library cases: private state of glance's session manager/worker, datastore's SimpleActor,
// material3's SliderState and AndroidAccessibilityManager; cases 1, 6 and 9 run on the types below.
class SessionScope {
    /**
     * Keyed by string, so putting the same key again replaces the earlier entry.
     */
    val pendingRequests = mutableMapOf<String, Any?>()
}

interface SessionFlowOwner {
    val closeRequests: Flow<Any?>
}

/** SessionWorker's onIdle: restarts the idle timer (the worker's own timeouts are private; library default 5 s). */
internal class SessionTask(private val scope: TimerScope, private val worker: SessionWorker, completion: Continuation<*>?, private val id: Int) : suspend () -> Unit {
    /**
     * Every call restarts the scope's timer; worker, id and completion are not read.
     */
    override suspend fun invoke() = scope.startTimer(5.seconds)
}

internal class SessionWorkTask(private val worker: SessionWorker, private val scope: TimerScope, completion: Continuation<*>?) : suspend () -> Any? {
    /**
     * Returns success at once without touching worker or scope.
     */
    override suspend fun invoke(): Any? = ListenableWorker.Result.success()
}

class SerialRunner(val scope: CoroutineScope, val action: Any?, val channel: Channel<Any?>) {
    class Counter {
        /**
         * The count starts at 0 and can be updated from any thread without a lock.
         */
        val count = AtomicInteger()
    }

    val counter = Counter()
}

class DragState(val isDragging: MutableState<Boolean>, val mutex: MutatorMutex, val dragScope: DragScope)

class PlatformAccessibilityInfo(val accessibilityManager: android.view.accessibility.AccessibilityManager) : androidx.compose.ui.platform.AccessibilityManager {
    /**
     * The three flags build the content bitmask 1 for icons, 2 for text and 4 for controls; for
     * example icons with controls give 5. The timeout is narrowed to int for the platform call and
     * the result widened back to long.
     */
    override fun calculateRecommendedTimeoutMillis(originalTimeoutMillis: Long, containsIcons: Boolean, containsText: Boolean, containsControls: Boolean): Long =
        accessibilityManager.getRecommendedTimeoutMillis(originalTimeoutMillis.toInt(), (if (containsIcons) 1 else 0) or (if (containsText) 2 else 0) or (if (containsControls) 4 else 0)).toLong()
}

class ForwardingCollector(private val sink: FlowCollector<Any?>, private val id: Int) : FlowCollector<Any?> {
    /**
     * Each value is forwarded unchanged; id is not read.
     */
    override suspend fun emit(value: Any?) = sink.emit(value)
}

interface ReadyGate {
    fun awaitReady(cont: Continuation<*>): Any?
}

// ViewModelFunctionReference.java cases 0, 1, 3, 4: AbstractClickableNode's and TextFieldKeyInput's private state.
abstract class ClickableNode : Modifier.Node() {
    @JvmField val pressInteractions = MutableScatterMap<Any?, Any?>()
    @JvmField var interactionSource: MutableInteractionSource? = null
    @JvmField var hoverInteraction: Interaction? = null
    abstract fun onEnabled()
}

class InteractionTask(private val node: ClickableNode, private val interaction: Interaction) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A Press is answered with a Cancel; anything else is cast to HoverInteraction.Enter and
        // answered with an Exit, so another interaction type throws ClassCastException. Nothing is
        // emitted while interactionSource is null.
        node.interactionSource?.emit(if (interaction is PressInteraction.Press) PressInteraction.Cancel(interaction) else HoverInteraction.Exit(interaction as HoverInteraction.Enter))
    }
}

interface FailureHandler {
    fun onFailure(throwable: Throwable)
}

class CallbackHolder {
    @JvmField val callbacks = ArrayList<Any?>()
}

class DeadKeyCombiner {
    @JvmField var deadKeyCode: Int? = null
}

internal class TextFieldKeyHandler(
    @JvmField val textState: LegacyTextFieldState,
    @JvmField val value: TextFieldValue,
    @JvmField val editable: Boolean,
    @JvmField val preparedSelectionState: TextPreparedSelectionState,
    @JvmField val offsetMapping: OffsetMapping,
    @JvmField val undoManager: UndoManager?,
    @JvmField val keyMapping: KeyMapping,
    @JvmField val onValueChange: (TextFieldValue) -> Unit
) {
    @JvmField val deadKeyCombiner = DeadKeyCombiner()
    /**
     * A FinishComposingTextCommand always goes first, so any active composition is committed
     * before the given commands run, and the processor's resulting value goes to onValueChange.
     */
    fun apply(commands: List<EditCommand>) = onValueChange(textState.processor.apply(listOf(FinishComposingTextCommand()) + commands))
}

/** The selection commands of TextFieldKeyInput's command lambda; other commands pass the event on. */
internal class ActionLambda(private val command: KeyCommand, private val handler: TextFieldKeyHandler, private val consumed: Ref.BooleanRef) :
    (TextFieldPreparedSelection) -> Unit {
    override fun invoke(selection: TextFieldPreparedSelection) {
        // Only the else branch writes consumed, setting it false; the four handled commands leave
        // it as the caller set it.
        when (command) {
            KeyCommand.LEFT_CHAR -> selection.moveCursorLeft()
            KeyCommand.RIGHT_CHAR -> selection.moveCursorRight()
            KeyCommand.SELECT_ALL -> selection.selectAll()
            KeyCommand.DESELECT -> selection.deselect()
            else -> consumed.element = false
        }
    }
}

@JvmName("keyEventType")
fun keyEventType(event: KeyEvent): KeyEventType = androidx.compose.ui.input.key.KeyEvent(event).type

/**
 * Wraps the platform event the same way and returns the mapping's command, or null when the
 * mapping has none for that event.
 */
internal fun mapKey(mapping: KeyMapping, event: KeyEvent) = mapping.map(androidx.compose.ui.input.key.KeyEvent(event))

@JvmName("preparedSelectionOf")
internal fun preparedSelectionOf(selection: BaseTextPreparedSelection<*>): TextRange = selection.selection

/** The synthetic `TextFieldValue.copy$default(value, text, selection, composition, mask, null)`; mask 4 keeps the composition. */
@JvmName("textFieldValueCopy")
fun textFieldValueCopy(value: TextFieldValue, text: AnnotatedString, selection: TextRange, mask: Int): TextFieldValue =
    if (mask and 4 != 0) value.copy(text, selection) else value.copy(text, selection, null)
