/*
 * Handles the widget's start tap. It reads the stored timer length and starts TimerService in the
 * foreground when that length is positive, then brings MainActivity forward in either case.
 */
package de.velrotix.officebreak.widget

import android.content.Context
import android.content.Intent
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import de.velrotix.officebreak.MainActivity
import de.velrotix.officebreak.service.TimerService
import kotlinx.coroutines.flow.first
import unnamed.SettingsRepository
import unnamed.settingsDataStore

/** Startet den Timer mit den gespeicherten Dauer-Einstellungen und öffnet die App. */
class StartTimerAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val settings = context.settingsDataStore.data.first()
        val timerHours = settings[SettingsRepository.TIMER_HOURS_KEY] ?: 0
        val timerMinutes = settings[SettingsRepository.TIMER_MINUTES_KEY] ?: 30
        // Missing settings default to 0 h 30 min, giving 0*3600 + 30*60 = 1800 seconds; the Long
        // literals keep the arithmetic in Long.
        val durationSeconds = timerHours * 3600L + timerMinutes * 60L

        // A zero or negative duration skips the service start but still opens the app.
        if (durationSeconds > 0) {
            val language = settings[SettingsRepository.LANGUAGE_KEY] ?: "system"
            val intent = Intent(context, TimerService::class.java).apply {
                action = TimerService.ACTION_START
                putExtra("duration_seconds", durationSeconds)
                putExtra("language", language)
                putExtra("freestyle", false)
            }
            context.startForegroundService(intent)
        }

        // App in den Vordergrund holen
        val launchIntent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK is needed because the start comes from a non-activity context; SINGLE_TOP
            // reuses an existing MainActivity at the top instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            setPackage(context.packageName)
        }
        context.startActivity(launchIntent)
    }
}
