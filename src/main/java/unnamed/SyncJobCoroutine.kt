/*
 * Runs one scroll pass for a sync session. It marks the session running, drives the scroll through
 * a SyncWorkerBlock that receives the calling coroutine's job, and then settles the session's
 * pending requests.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.UpdatableAnimationState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal class SyncJobCoroutine(
    private val session: SyncSession,
    private val animationState: UpdatableAnimationState,
    private val bringIntoViewSpec: BringIntoViewSpec,
    private val timeoutMillis: Long,
) {
    /**
     * Every exit path clears running, releases the requests, then clears active, in that order, before
     * completion or rethrow.
     */
    suspend fun run(scope: CoroutineScope) {
        val requests = session.requests
        val animationJob = scope.coroutineContext.job
        try {
            // The flag is set inside try, so a failure in scroll still resets it.
            session.running = true
            session.scrollingLogic.scroll(
                MutatePriority.Default,
                SyncWorkerBlock(animationState, session, bringIntoViewSpec, timeoutMillis, animationJob)
            )
            // Pending requests are resumed only when scroll returns normally.
            requests.resumeAndRemoveAll()
        } catch (e: CancellationException) {
            session.running = false
            // A cancellation is handed to the requests as their cause, while other failures at 202
            // cancel them with no cause.
            requests.cancelAndRemoveAll(e)
            session.active = false
            throw e
        } catch (e: Throwable) {
            session.running = false
            requests.cancelAndRemoveAll(null)
            session.active = false
            throw e
        }
        // The normal path repeats the same cleanup after the try.
        session.running = false
        requests.cancelAndRemoveAll(null)
        session.active = false
    }
}
