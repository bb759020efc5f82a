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
        // channels that already exist. The timer channel uses importance 2 and shows no badge,
        // while the alert channel uses importance 4.
        NotificationChannel notificationChannel = new NotificationChannel("timer_channel", getString(R.string.notif_channel_timer), 2);
        notificationChannel.setDescription(getString(R.string.notif_channel_timer_desc));
        notificationChannel.setShowBadge(false);
        NotificationChannel notificationChannel2 = new NotificationChannel("timer_alert_channel", getString(R.string.notif_channel_alert), 4);
        notificationChannel2.setDescription(getString(R.string.notif_channel_alert_desc));
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        if (notificationManager != null) {
            notificationManager.createNotificationChannels(CollectionsKt.listOf(new NotificationChannel[]{notificationChannel, notificationChannel2}));
        }
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        // Further initialisation runs on the default dispatcher, and onCreate returns without
        // waiting for it.
        CoroutinesCallsKt.launch(CoroutineScopeKt.CoroutineScope(DefaultScheduler.INSTANCE), null, new AppInitJob(this, null, 12), 3);
    }
}
