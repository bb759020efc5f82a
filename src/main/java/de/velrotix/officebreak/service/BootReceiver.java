/*
 * Starts boot-time work once the device finishes booting. Any other action, or a null intent,
 * returns at once. On boot, the receiver calls goAsync and hands the pending result to a coroutine
 * on the default dispatcher.
 */
package de.velrotix.officebreak.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import unnamed.BootWorkerJob;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.MainCoroutineDispatcher;
import unnamed.CoroutinesCallsKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, Intent.ACTION_BOOT_COMPLETED)) {
            return;
        }
        // goAsync keeps the broadcast open after onReceive returns, until finish is called on this
        // pending result, which is passed to the job.
        BroadcastReceiver.PendingResult pendingResult = goAsync();
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CoroutinesCallsKt.launch(CoroutineScopeKt.CoroutineScope(DefaultScheduler.INSTANCE), null, new BootWorkerJob(context, pendingResult, null, 0), 3);
    }
}
