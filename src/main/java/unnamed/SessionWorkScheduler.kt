/*
 * Tracks Glance sessions by key and schedules a SessionWorker for each one through WorkManager.
 * enqueueSessionWork records the session in an in-memory map and shuts down any earlier session
 * stored under the same key. It then enqueues unique work named by that key. isWorkRunning later
 * reads both the map and WorkManager's state for the name. A second unique request with a very
 * long delay keeps a SessionWorker entry queued.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.glance.session.SessionWorker
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.await
import androidx.work.workDataOf
import kotlinx.coroutines.cancel
import java.util.concurrent.TimeUnit

class SessionWorkScheduler(private val workerClass: Class<out ListenableWorker>) {
    /**
     * Entries are only put or replaced here, never removed, so isWorkRunning also checks each
     * session's active flag.
     */
    private val sessions: MutableMap<String, GlanceSession> = mutableMapOf<String, GlanceSession>()

    final suspend fun isWorkRunning(context: Context, name: String): Boolean {
        val workInfos = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).await()
        var running = false
        val iterator = workInfos.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            // ENQUEUED counts as running, so work that has not started yet still reports true.
            if (info.state == WorkInfo.State.RUNNING || info.state == WorkInfo.State.ENQUEUED) {
                running = true
                break
            }
        }
        val session = sessions[name]
        // All three must hold: a session is stored under this name, its active flag is still set,
        // and live work exists. An unknown name gives false even when work is queued.
        return session != null && session.active.get() && running
    }

    final suspend fun enqueueSessionWork(context: Context, session: GlanceSession) {
        val previous = sessions.put(session.key, session)
        if (previous != null) {
            // The replaced session is shut down in order: its scope is cancelled, it is flagged
            // inactive so isWorkRunning reports false, and its job is cancelled.
            previous.scope.cancel()
            previous.active.set(false)
            previous.job.cancel(null)
        }
        // REPLACE cancels any work already queued under this key, and the KEY input value carries
        // the session key to the worker.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                session.key,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<SessionWorker>().setInputData(workDataOf("KEY" to session.key)).build()
            )
            .result
            .await()
        // 10 × 365 × 24 × 60 × 60 = 315,360,000 still fits in an Int, and the final 1000L makes
        // the product the Long 315,360,000,000 ms.
        val keepAliveTimeMillis = 10 * 365 * 24 * 60 * 60 * 1000L
        // Guards now plus the delay against passing Long.MAX_VALUE. KEEP leaves an existing
        // keep-alive request untouched, so repeated calls do not reset its delay. If the guard
        // fails, the method throws after the session work is already enqueued.
        if (Long.MAX_VALUE - System.currentTimeMillis() > keepAliveTimeMillis) {
            // Far-delayed worker that keeps SessionWorker enabled
            WorkManager.getInstance(context).enqueueUniqueWork(
                "sessionWorkerKeepEnabled",
                ExistingWorkPolicy.KEEP,
                OneTimeWorkRequestBuilder<SessionWorker>()
                    .setInitialDelay(keepAliveTimeMillis, TimeUnit.MILLISECONDS)
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                            .setRequiresBatteryNotLow(false)
                            .setRequiresCharging(true)
                            .setRequiresDeviceIdle(false)
                            .setRequiresStorageNotLow(false)
                            .build()
                    )
                    .build()
            )
            return
        }
        throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
    }
}
