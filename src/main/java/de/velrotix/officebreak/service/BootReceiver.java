package de.velrotix.officebreak.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.DefaultDispatchers;
import unnamed.BootWorkerJob;
import unnamed.AchievementUiKt;
import unnamed.MainDispatcher;
import unnamed.MainDispatchers;
import unnamed.StateFactory;
import unnamed.FlowUtils;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ignores every other action, and a null intent counts as no match.
        if (!AchievementUiKt.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.BOOT_COMPLETED")) {
            return;
        }
        // goAsync keeps the broadcast alive after onReceive returns. The job receives the
        // PendingResult and has to call finish on it.
        BroadcastReceiver.PendingResult pendingResultGoAsync = goAsync();
        MainDispatcher mainDispatcher = MainDispatchers.main;
        StateFactory.launch$default(FlowUtils.scopeOf(DefaultDispatchers.dispatcher), null, new BootWorkerJob(context, pendingResultGoAsync, null, 0), 3);
    }
}
