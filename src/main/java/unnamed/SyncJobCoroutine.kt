package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class SyncJobCoroutine(
    private val session: SyncSession,
    private val request: SyncRequest,
    private val config: SyncConfig,
    private val timeoutMillis: Long,
) {
    /**
     * Every exit path clears running, releases the lock, then clears active, in that order, before
     * completion or rethrow.
     */
    suspend fun run(scope: CoroutineScope) {
        val lock = session.lock
        val derivedScope = createDerivedScope(scope.coroutineContext)
        try {
            session.running = true
            session.mutex.mutate(
                MutexPriority.Default,
                SyncWorkerBlock(request, session, config, timeoutMillis, derivedScope)
            )
            lock.awaitReady()
        } catch (e: CancellationException) {
            // Only cancellation hands its cause to release; other failures release with null, as
            // normal completion does.
            session.running = false
            lock.release(e)
            session.active = false
            throw e
        } catch (e: Throwable) {
            session.running = false
            lock.release(null)
            session.active = false
            throw e
        }
        session.running = false
        lock.release(null)
        session.active = false
    }
}
