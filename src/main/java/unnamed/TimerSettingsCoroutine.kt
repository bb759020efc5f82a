package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.util.Log
import de.velrotix.officebreak.service.WorkScheduleReceiver

// Applies one setting toggle of a TimerViewModel (cases 0-10) or copies the selected text (other cases)
class TimerSettingsCoroutine(
    private val caseIndex: Int,
    private val payload: Any,
    private val enabled: Boolean
) : suspend (xw) -> Unit {

    override suspend fun invoke(scope: xw) {
        // caseIndex 0-10 require a TimerViewModel payload and any other value requires a yc2; each
        // cast sits outside the try, so a wrong payload throws instead of being logged.
        when (caseIndex) {
            0 -> {
                val viewModel = payload as TimerViewModel
                try {
                    // The current day is passed only when enabling; disabling stores null.
                    val day = if (enabled) viewModel.currentDay.value else null
                    viewModel.settingsRepository.setAutoModeByDay(enabled, day)
                    if (enabled) {
                        // Day defaults are applied only on enable, after the flag is stored.
                        TimerViewModel.applyDayDefaultMode(viewModel)
                    }
                } catch (exception: Exception) {
                    // Failures are only logged; the caller is not told and nothing is rolled back.
                    Log.e("TimerViewModel", "Failed to set auto mode by day enabled", exception)
                }
            }
            1 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setAutoRestart(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set auto restart", exception)
                }
            }
            2 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setCloudBackup(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to toggle cloud backup", exception)
                }
            }
            3 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setDevMode(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to toggle dev mode", exception)
                }
            }
            4 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setDynamicIncrease(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set dynamic increase enabled", exception)
                }
            }
            5 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setKeepScreenOn(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set keep screen on", exception)
                }
            }
            6 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setRepsLinked(enabled)
                    if (enabled) {
                        // Only when linking, the current repsMaxFlow value is stored as the reps
                        // maximum.
                        val hours = viewModel.repsMaxFlow.value
                        viewModel.settingsRepository.setRepsMax(hours)
                    }
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set reps linked", exception)
                }
            }
            7 -> {
                val viewModel = payload as TimerViewModel
                try {
                    // This toggle goes to timerPreferences, not settingsRepository.
                    viewModel.timerPreferences.setTrackingEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set tracking enabled", exception)
                }
            }
            8 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setTtsEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set TTS enabled", exception)
                }
            }
            9 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setVibrationEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set vibration enabled", exception)
                }
            }
            10 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setWorkScheduleEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set work schedule enabled", exception)
                    // If the flag could not be stored, alarms are left as they were.
                    return Unit
                }
                val context = viewModel.context
                try {
                    if (enabled) {
                        val plans = viewModel.weekdayPlans.value
                        TimeStateResolver.scheduleWorkAlarms(context, plans)
                    } else {
                        // "alarm" is the value of Context.ALARM_SERVICE.
                        val manager = context.getSystemService("alarm") as AlarmManager
                        // AlarmManager.cancel removes only alarms whose PendingIntent matches this
                        // request code and intent, so both must stay identical to those used when
                        // scheduling.
                        val pendingIntent = PendingIntent.getBroadcast(
                            context,
                            1001,
                            Intent().setComponent(ComponentName(context, WorkScheduleReceiver::class.java))
                                .setPackage(context.packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        manager.cancel(pendingIntent)
                    }
                } catch (exception: Exception) {
                    // An alarm failure is only logged; the stored flag stays changed.
                    Log.e("TimerViewModel", "Failed to set work schedule enabled", exception)
                }
            }
            else -> {
                val fieldManager = payload as yc2
                var text: cd? = null
                if (!ee2.c(fieldManager.n().b)) {
                    text = i42.k(fieldManager.n())
                    // Collapse the selection to its end after taking the text
                    if (enabled) {
                        val end = ee2.e(fieldManager.n().b)
                        val value = yc2.e(fieldManager.n().a, p32.c(end, end))
                        fieldManager.c.invoke(value)
                        fieldManager.q(vj0.None)
                    }
                }
                // text stays null unless the branch above ran, so nothing reaches the clipboard
                // then.
                if (text != null) {
                    val clipboard = fieldManager.g
                    // Without a clipboard the taken text is dropped, though the selection has
                    // already been collapsed when enabled.
                    if (clipboard != null) {
                        val entry = h7.I(text)
                        (clipboard as a6).a.a().setPrimaryClip(entry.a)
                    }
                }
            }
        }
        return Unit
    }
}
