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
import java.util.ArrayList

/**
 * kind picks the frame source. 0 posts to a Choreographer, 1 asks the bg clock with the lf0, and 2
 * waits on an rs0 latch before delegating to the wrapped y31.
 */
class FrameWaitContext : y31 {

    val kind: Int
    val source: Any
    val state: Any

    constructor(source: y31) {
        this.kind = 2
        this.source = source
        this.state = rs0()
    }

    constructor(source: Choreographer, state: fb) {
        this.kind = 0
        this.source = source
        this.state = state
    }

    constructor(source: () -> Unit) {
        this.kind = 1
        this.source = source
        this.state = AwaiterQueue<sj>()
    }

    override fun h(context: CoroutineContext): CoroutineContext = super.plus(context)

    override fun j(key: CoroutineContext.Key<*>): CoroutineContext.Element? = super.get(key as CoroutineContext.Key<CoroutineContext.Element>)

    override fun k(block: ((Long) -> Any?)?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            0 -> {
                val dispatcher = state as fb
                val cont = CancellableContinuationImpl(continuation.intercepted(), 1)
                cont.initCancellability()
                val callback = gb(cont, this, block)
                // Frames on the dispatcher's own choreographer are batched through the dispatcher
                if (Intrinsics.areEqual(dispatcher.g, source as Choreographer)) {
                    // The n flag is checked and set under the dispatcher.i lock. Only the first
                    // queued callback posts dispatcher.o, and later callbacks just join
                    // dispatcher.k.
                    synchronized(dispatcher.i) {
                        dispatcher.k.add(callback)
                        if (!dispatcher.n) {
                            dispatcher.n = true
                            dispatcher.g.postFrameCallback(dispatcher.o)
                        }
                    }
                    cont.invokeOnCancellation(q9(dispatcher, 3, callback))
                } else {
                    (source as Choreographer).postFrameCallback(callback)
                    cont.invokeOnCancellation(q9(this, 4, callback))
                }
                return cont.getResult()
            }

            1 -> {
                val cont = CancellableContinuationImpl(continuation.intercepted(), 1)
                cont.initCancellability()
                val clock = state as AwaiterQueue<sj>
                val awaiter = sj()
                awaiter.a = cont
                awaiter.b = block
                val handle = clock.addAwaiter(awaiter, source as () -> Unit)
                cont.invokeOnCancellation(k3(1, handle))
                return cont.getResult()
            }

            else -> {
                val frame = run resolved@{
                    // A set sign bit in h marks a frame being resumed, so the bit is stripped and
                    // the frame reused. For example, Int.MIN_VALUE + 1 becomes label 1. Otherwise
                    // a new af1 is made.
                    if (continuation is af1) {
                        val pendingLabel = continuation.h
                        if ((pendingLabel and Int.MIN_VALUE) != 0) {
                            continuation.h = pendingLabel - Int.MIN_VALUE
                            return@resolved continuation
                        }
                    }
                    af1(this, continuation)
                }
                var outcome = frame.f
                val suspended = COROUTINE_SUSPENDED
                val label = frame.h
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
                    onFrame = frame.e
                    throwOnFailure(outcome)
                } else {
                    throwOnFailure(outcome)
                    val latch = state as rs0
                    // The block is kept in frame.e so that a resume at label 1 can still pass it
                    // on.
                    frame.e = onFrame
                    frame.h = 1
                    // latch.a is read, and cont is added to latch.c, under the same latch.b lock.
                    val open = synchronized(latch.b) {
                        latch.a
                    }
                    // Wait until the latch is opened before asking the wrapped clock for a frame
                    var awaited: Any?
                    if (open) {
                        awaited = Unit
                    } else {
                        val cont = CancellableContinuationImpl(frame.intercepted(), 1)
                        cont.initCancellability()
                        synchronized(latch.b) {
                            @Suppress("UNCHECKED_CAST")
                            (latch.c as ArrayList<Any?>).add(cont)
                        }
                        cont.invokeOnCancellation(j3(latch, 4, cont))
                        awaited = cont.getResult()
                        if (awaited !== suspended) {
                            awaited = Unit
                        }
                    }
                    if (awaited === suspended) {
                        return suspended
                    }
                }
                val clock = source as y31
                // frame.e is cleared before delegating. A resume at label 2 returns the delegated
                // result unchanged.
                frame.e = null
                frame.h = 2
                outcome = clock.k(onFrame, frame)
                if (outcome !== suspended) {
                    return outcome
                }
                return suspended
            }
        }
    }

    /**
     * fold hands the initial value and this context to the operation.
     */
    override fun o(operation: (Any?, CoroutineContext.Element) -> Any?, initial: Any?): Any? = operation.invoke(initial, this)

    override fun s(key: CoroutineContext.Key<*>): CoroutineContext = super.minusKey(key)
}
