/*
 * Runs a countdown of totalSeconds, one step per second, and pushes each remaining value to the
 * service's timerState, notification and widget. When the schedule is enabled, today's day plan is
 * read from the settings. The countdown pauses while the resolver reports a break and stops the
 * service when it reports time outside work. When the count reaches zero, the timer is marked
 * expired and the sound and vibration set in preferences are played. run wraps the whole sequence
 * so that failures reset the state to idle.
 */
package unnamed

import android.app.Service
import android.util.Log
import de.velrotix.officebreak.R
import de.velrotix.officebreak.service.TimerService
import de.velrotix.officebreak.widget.WidgetUpdater
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer

class TimerRunner(
    private val service: TimerService,
    private val totalSeconds: Long,
    private val ignoreSchedule: Boolean
) {
    /**
     * Cancellation is rethrown so the countdown ends through the normal coroutine path; any other
     * exception is logged, timerState becomes IdleEvent and the service is cleaned up.
     */
    suspend fun run() {
        try {
            execute()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("TimerService", "Timer error", e)
            service.timerState.value = IdleEvent
            service.cleanup()
        }
    }

    private suspend fun execute() {
        // The full duration is published before the first one-second delay, so the widget shows
        // the start value at once.
        service.runTimer("running", totalSeconds, totalSeconds)
        WidgetUpdater.requestUpdate(service, "running", totalSeconds, totalSeconds)

        val prefs = service.settingsDataStore.data.first()
        val workPlanEnabled = prefs[SettingsRepository.WORK_SCHEDULE_ENABLED_KEY] ?: false

        // dayPlan stays null when the schedule is disabled; a missing or unparsable week schedule
        // falls back to WeekScheduleUtils.DEFAULT_WEEK.
        var dayPlan: DayPlan? = if (workPlanEnabled) {
            val planJson = prefs[SettingsRepository.WEEK_SCHEDULE_KEY]
            val weekSchedule = if (planJson != null) {
                try {
                    JsonProvider.json.decodeFromString(ListSerializer(DayPlan.serializer()), planJson)
                } catch (e: Exception) {
                    WeekScheduleUtils.DEFAULT_WEEK
                }
            } else {
                WeekScheduleUtils.DEFAULT_WEEK
            }
            // DayOfWeek.ordinal counts from Monday as 0 to Sunday as 6.
            WeekScheduleUtils.findActiveDay(LocalDate.now().dayOfWeek.ordinal, weekSchedule)
        } else null

        var remaining = totalSeconds
        while (remaining > 0) {
            delay(1000)

            val now = LocalTime.now()
            // With ignoreSchedule set, the resolver is given no plan, whatever dayPlan holds.
            val state = TimeStateResolver.resolve(now, if (ignoreSchedule) null else dayPlan)

            when (state) {
                is OutsideWorkTimeState -> {
                    // Work ended stops the service and returns early, so the expiry alerts further
                    // down are never reached.
                    service.timerState.value = WorkEndedEvent
                    service.updateState("work_ended")
                    WidgetUpdater.requestUpdate(service, "work_ended")
                    service.cleanup()
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    service.stopSelf()
                    return
                }
                is BreakTimeState -> {
                    service.timerState.value = PausedEvent(remaining, totalSeconds)
                    service.runTimer("paused", remaining, totalSeconds)
                    WidgetUpdater.requestUpdate(service, "paused", remaining, totalSeconds)
                    service.updateNotification(service.localizedContext.getString(R.string.notif_paused))

                    // Wait until the break is over, then resume counting
                    while (TimeStateResolver.resolve(LocalTime.now(), if (ignoreSchedule) null else dayPlan) is BreakTimeState) {
                        delay(1000)
                    }
                    // remaining is left unchanged during the break, so break time is not counted;
                    // the decrement below still removes one second after resuming.
                    service.timerState.value = TickEvent(remaining, totalSeconds)
                    service.runTimer("running", remaining, totalSeconds)
                    WidgetUpdater.requestUpdate(service, "running", remaining, totalSeconds)
                }
                // Idle time changes nothing, and counting goes on.
                IdleTimeState -> {}
            }

            remaining--
            service.timerState.value = TickEvent(remaining, totalSeconds)

            // For example, remaining 125 gives 2 and 5, shown as "02:05".
            val min = remaining / 60
            val sec = remaining % 60
            val text = service.localizedContext.getString(R.string.notif_counting,
                String.format("%02d:%02d", min, sec))
            service.updateNotification(text)

            // At zero the running update is skipped because the expired state follows right after
            // the loop.
            if (remaining > 0) {
                service.runTimer("running", remaining, totalSeconds)
                WidgetUpdater.requestUpdate(service, "running", remaining, totalSeconds)
            }
        }

        service.timerState.value = ExpiredEvent
        service.updateState("expired")
        WidgetUpdater.requestUpdate(service, "expired")
        service.markExpired()
        val expiredText = service.localizedContext.getString(R.string.notif_expired)
        service.updateNotification(expiredText)
        service.notifyExpired()

        // Preferences are read again here, so alert settings changed during the countdown take
        // effect.
        val expiredPrefs = service.settingsDataStore.data.first()
        val soundVolume = expiredPrefs[SettingsRepository.BEEP_VOLUME_KEY] ?: 80
        val vibrationEnabled = expiredPrefs[SettingsRepository.VIBRATION_ENABLED_KEY] ?: true
        val beepCount = expiredPrefs[SettingsRepository.BEEP_COUNT_KEY] ?: 3
        val customSoundUri = expiredPrefs[SettingsRepository.CUSTOM_SOUND_URI_KEY]

        // A volume of 0 disables all sound, and vibration still depends only on its own flag;
        // volume is scaled to a fraction, e.g. 80 gives 0.8.
        if (soundVolume > 0) {
            // A custom sound URI replaces the beeps, so beepCount is ignored when one is set.
            if (customSoundUri != null) {
                service.playCustomSound(customSoundUri, soundVolume / 100.0)
            } else {
                service.playBeeps(beepCount, soundVolume / 100.0)
            }
        }
        if (vibrationEnabled) {
            service.vibrate()
        }
    }
}
