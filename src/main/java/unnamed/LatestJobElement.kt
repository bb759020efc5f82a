/*
 * Keeps only the newest runLatest call alive. Each call stores its own continuation in currentJob,
 * cancels the one it replaced and sends its block through action. A cancelled call sends null
 * instead. runLatest never resumes normally, so it ends only by cancellation.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LatestJobElement(
    val currentJob: AtomicReference<CancellableContinuation<*>?>,
    val action: ProducerScope<(suspend CoroutineScope.() -> Unit)?>
) : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = ContextElementKeys.LatestJob

    /** Cancels the previously waiting call, hands [block] to [action] and suspends until cancelled. */
    suspend fun runLatest(block: suspend CoroutineScope.() -> Unit): Nothing = suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation {
            action.trySend(null)
        }
        // The swap is atomic, so two concurrent callers cannot both keep the previous
        // continuation.
        val old = currentJob.getAndSet(cont)
        if (old != null) {
            old.cancel(null)
        }
        action.trySend(block)
    }
}
