@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.view.Choreographer
import androidx.compose.runtime.internal.AwaiterQueue
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CancellableContinuationImpl

/**
 * kind picks the frame source. 0 posts to a Choreographer, 1 asks the AwaiterQueue with the
 * onNewAwaiters callback, and 2 waits on a LatchState latch before delegating to the wrapped
 * ContinuationFrameClock.
 */
class FrameWaitContext : ContinuationFrameClock {

    val kind: Int
    val source: Any
    val state: Any

    constructor(source: ContinuationFrameClock) {
        this.kind = 2
        this.source = source
        this.state = LatchState()
    }

    constructor(source: Choreographer, state: UiDispatcherFrames) {
        this.kind = 0
        this.source = source
        this.state = state
    }

    constructor(source: () -> Unit) {
        this.kind = 1
        this.source = source
        this.state = AwaiterQueue<FrameAwaiter>()
    }

    override fun plusContext(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun getContextElement(key: CoroutineContext.Key<*>): CoroutineContext.Element? = super.get(key as CoroutineContext.Key<CoroutineContext.Element>)

    override fun withFrameNanosOrSuspend(block: ((Long) -> Any?)?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val dispatcher = state as UiDispatcherFrames
                val cont = CancellableContinuationImpl(continuation.intercepted(), 1)
                cont.initCancellability()
                val callback = UiFrameCallback(cont, this, block)
                // Frames on the dispatcher's own choreographer are batched through the dispatcher
                if (Intrinsics.areEqual(dispatcher.choreographer, source as Choreographer)) {
                    // The scheduledFrameDispatch flag is checked and set under the dispatcher.lock
                    // lock. Only the first queued callback posts dispatcher.dispatchCallback, and
                    // later callbacks just join dispatcher.toRunOnFrame.
                    synchronized(dispatcher.lock) {
                        dispatcher.toRunOnFrame.add(callback)
                        if (!dispatcher.scheduledFrameDispatch) {
                            dispatcher.scheduledFrameDispatch = true
                            dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                        }
                    }
                    cont.invokeOnCancellation(FrameCallbackRemover(dispatcher, 3, callback))
                } else {
                    (source as Choreographer).postFrameCallback(callback)
                    cont.invokeOnCancellation(FrameCallbackRemover(this, 4, callback))
                }
                return cont.getResult()
            }

            1 -> {
                val cont = CancellableContinuationImpl(continuation.intercepted(), 1)
                cont.initCancellability()
                val clock = state as AwaiterQueue<FrameAwaiter>
                val awaiter = FrameAwaiter()
                awaiter.continuation = cont
                awaiter.onFrame = block
                val handle = clock.addAwaiter(awaiter, source as () -> Unit)
                cont.invokeOnCancellation(AwaiterCancellation(1, handle))
                return cont.getResult()
            }

            else -> {
                val frame = run resolved@{
                    // A set sign bit in label marks a frame being resumed, so the bit is stripped
                    // and the frame reused. For example, Int.MIN_VALUE + 1 becomes label 1.
                    // Otherwise a new PausableFrameContinuation is made.
                    if (continuation is PausableFrameContinuation) {
                        val pendingLabel = continuation.label
                        if ((pendingLabel and Int.MIN_VALUE) != 0) {
                            continuation.label = pendingLabel - Int.MIN_VALUE
                            return@resolved continuation
                        }
                    }
                    PausableFrameContinuation(this, continuation)
                }
                var outcome = frame.result
                val suspended = COROUTINE_SUSPENDED
                val label = frame.label
                var onFrame = block
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            throwOnFailure(outcome)
                            return outcome
                        }
                        error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    onFrame = frame.onFrame
                    throwOnFailure(outcome)
                } else {
                    throwOnFailure(outcome)
                    val latch = state as LatchState
                    // The block is kept in frame.onFrame so that a resume at label 1 can still pass
                    // it on.
                    frame.onFrame = onFrame
                    frame.label = 1
                    // latch.isOpen is read, and cont is added to latch.awaiters, under the same
                    // latch.lock lock.
                    val open = synchronized(latch.lock) {
                        latch.isOpen
                    }
                    // Wait until the latch is opened before asking the wrapped clock for a frame
                    var awaited: Any?
                    if (open) {
                        awaited = Unit
                    } else {
                        val cont = CancellableContinuationImpl(frame.intercepted(), 1)
                        cont.initCancellability()
                        synchronized(latch.lock) {
                            latch.awaiters.add(cont)
                        }
                        cont.invokeOnCancellation(LatchAwaiterRemover(latch, 4, cont))
                        awaited = cont.getResult()
                        if (awaited !== suspended) {
                            awaited = Unit
                        }
                    }
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                val clock = source as ContinuationFrameClock
                // frame.onFrame is cleared before delegating. A resume at label 2 returns the
                // delegated result unchanged.
                frame.onFrame = null
                frame.label = 2
                outcome = clock.withFrameNanosOrSuspend(onFrame, frame)
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
        }
    }

    /**
     * foldContext hands the initial value and this context to the operation.
     */
    override fun foldContext(operation: (Any?, CoroutineContext.Element) -> Any?, initial: Any?): Any? = operation.invoke(initial, this)

    override fun minusContextKey(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
}
