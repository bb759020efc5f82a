package unnamed

import android.view.Choreographer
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

    constructor(source: lf0) {
        this.kind = 1
        this.source = source
        this.state = bg()
    }

    override fun h(context: ow): ow = os.N(this, context)

    override fun j(key: nw): mw? = os.u(this, key)

    override fun k(block: wf0, continuation: ov?): Any? {
        when (kind) {
            0 -> {
                val dispatcher = state as fb
                val cont = ol(1, ms.Q(continuation))
                cont.s()
                val callback = gb(cont, this, block)
                // Frames on the dispatcher's own choreographer are batched through the dispatcher
                if (bq0.B(dispatcher.g, source as Choreographer)) {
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
                    cont.u(q9(dispatcher, 3, callback))
                } else {
                    (source as Choreographer).postFrameCallback(callback)
                    cont.u(q9(this, 4, callback))
                }
                return cont.q()
            }

            1 -> {
                val cont = ol(1, ms.Q(continuation))
                cont.s()
                val clock = state as bg
                val awaiter = sj()
                awaiter.a = cont
                awaiter.b = block
                val handle = clock.d(awaiter, source as lf0)
                cont.u(k3(1, handle))
                return cont.q()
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
                val suspended = yw.COROUTINE_SUSPENDED
                val label = frame.h
                var onFrame = block
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            dq.U(outcome)
                            return outcome
                        }
                        ae.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    onFrame = frame.e
                    dq.U(outcome)
                } else {
                    dq.U(outcome)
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
                        awaited = ml2.a
                    } else {
                        val cont = ol(1, ms.Q(frame))
                        cont.s()
                        synchronized(latch.b) {
                            @Suppress("UNCHECKED_CAST")
                            (latch.c as ArrayList<Any?>).add(cont)
                        }
                        cont.u(j3(latch, 4, cont))
                        awaited = cont.q()
                        if (awaited !== suspended) {
                            awaited = ml2.a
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
    override fun o(operation: ag0, initial: Any?): Any? = operation.invoke(initial, this)

    override fun s(key: nw): ow = os.G(this, key)
}
