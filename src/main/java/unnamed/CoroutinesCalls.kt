/*
 * Bridges that let Java code start and call Kotlin coroutines in continuation-passing form. launch
 * runs a block written as (scope, continuation) -> result inside scope.launch by handing it the
 * launched coroutine's own continuation. suspendCall starts a suspend lambda on a continuation the
 * caller supplies and returns either its value or the suspension marker, and firstOf uses it to
 * await a flow's first element. CoroutinesCalls gives Java the marker and the unwrapping of a
 * resume result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** kotlinx `launch$default(scope, context, start, block, mask, null)` as Java calls it: mask 1 = default context. */
fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Function2<CoroutineScope, Continuation<Unit>, Any?>, mask: Int): Job =
    scope.launch(if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context) {
        // The block receives the launch body's continuation; if it returns COROUTINE_SUSPENDED the
        // body waits until the block resumes that continuation, and any other return value ends
        // the body at once. When mask bit 1 is set or context is null, EmptyCoroutineContext adds
        // nothing to the scope's own context.
        suspendCoroutineUninterceptedOrReturn<Unit> { block.invoke(this, it) }
    }

/** Calls [block] under [cont], the shape `f(args, this)` of a hand-written state machine; returns its result or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> suspendCall(cont: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(cont as Continuation<T>)

/** kotlinx `FlowKt.first(flow, continuation)`. */
fun <T> firstOf(flow: Flow<T>, cont: Continuation<*>): Any? = suspendCall(cont) { flow.first() }

/** The coroutine intrinsics the suspend bodies name through a class (`throwOnFailure(result)`, `COROUTINE_SUSPENDED`). */
object CoroutinesCalls {
    /**
     * A getter rather than a stored copy, so each read returns the library's single marker object,
     * which results are compared with by identity.
     */
    val COROUTINE_SUSPENDED: Any get() = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

    /**
     * Only a Result is unwrapped: a failure rethrows its exception and a success returns normally,
     * while any other object, such as a plain resume value, passes without effect.
     */
    fun throwOnFailure(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
