package de.velrotix.officebreak;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import kotlinx.coroutines.scheduling.DefaultScheduler;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.MainCoroutineDispatcher;
import unnamed.CoroutinesCallsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.collections.CollectionsKt;
import unnamed.AppInitJob;

public final class OfficeBreakApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // Both channels are created on every start, and Android keeps the user's settings for
        // channels that already exist. The timer channel uses low importance and shows no badge,
        // while the alert channel uses high importance.
        NotificationChannel timerChannel = new NotificationChannel("timer_channel", getString(R.string.notif_channel_timer), NotificationManager.IMPORTANCE_LOW);
        timerChannel.setDescription(getString(R.string.notif_channel_timer_desc));
        timerChannel.setShowBadge(false);
        NotificationChannel alertChannel = new NotificationChannel("timer_alert_channel", getString(R.string.notif_channel_alert), NotificationManager.IMPORTANCE_HIGH);
        alertChannel.setDescription(getString(R.string.notif_channel_alert_desc));
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(CollectionsKt.listOf(new NotificationChannel[]{timerChannel, alertChannel}));
        }
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // Further initialisation runs on the default dispatcher, and onCreate returns without
        // waiting for it.
        CoroutinesCallsKt.launch(CoroutineScopeKt.CoroutineScope(DefaultScheduler.INSTANCE), null, new AppInitJob(this, null, 12), 3);
    }
}
