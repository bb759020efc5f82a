/*
 * Runs one of several suspending background jobs for TimerViewModel, chosen by an integer code
 * fixed when the object is built. Each instance serves as a suspend (CoroutineScope) -> Unit, so
 * whoever launches it passes a scope, which is ignored before the code is dispatched through a
 * when table. Most jobs write a single setting or clear stats through the view model's settings
 * and stats repositories, then catch and log any exception under the TimerViewModel tag. A few
 * also restart the timer service, ask widgets to refresh, or publish into the view model's state
 * holders.
 */
package unnamed

import android.app.Application
import android.util.Log
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import java.util.TreeMap

/**
 * Background actions of [TimerViewModel]; [action] selects which one runs.
 */
class TimerActionCoroutine(private val viewModel: TimerViewModel, private val action: Int) : suspend (CoroutineScope) -> Unit {

    // The shapes the function references build it with; the completion argument is unused.
    constructor(completion: Continuation<*>?, viewModel: TimerViewModel, action: Int) : this(viewModel, action)
    constructor(viewModel: TimerViewModel, completion: Continuation<*>?, action: Int) : this(viewModel, action)

    /**
     * The scope is unused and the dispatch result is dropped, so the settings value read by code
     * 17 is lost when the job is started through this entry.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    /**
     * Returns the chosen job's result, which is Unit for every code except 17; that code yields
     * the first value of the settings store's data flow. For example, action 5 runs
     * resetIncreaseCounter, while 99 or -1 matches no branch and runs ensureInstallTimestamp.
     */
    suspend operator fun invoke(): Any? = when (action) {
        0 -> syncRestoredState()
        1 -> runYearlyCompaction()
        2 -> applyDefaultMode()
        3 -> clearAllData()
        4 -> clearCustomSound()
        5 -> resetIncreaseCounter()
        6 -> clearModeOverride()
        7 -> dumpSettings()
        8 -> dismissDonationPrompt()
        9 -> snoozeDonationPrompt()
        10 -> markDonationPromptShown()
        11 -> markDonationPromptSupported()
        12 -> restartService()
        13 -> resetDonationPrompt()
        14 -> resetOnboarding()
        15 -> resetStats()
        16 -> resetAllSettings()
        17 -> readSettingsFlow()
        else -> ensureInstallTimestamp()
    }

    /**
     * combine waits until both flows have emitted, then emits a pair each time either one changes.
     * Every pair is stored as the active break, and collect only returns once both source flows
     * complete, so this job normally lasts until its coroutine is cancelled.
     */
    suspend fun syncRestoredState() {
        combine(viewModel._currentExercise, viewModel._currentReps) { exercise, reps -> exercise to reps }
            .collect { (exercise, reps) -> viewModel.persistActiveBreak(exercise, reps) }
    }

    /**
     * A failed compaction is only logged and not rethrown, so the caller carries on.
     */
    suspend fun runYearlyCompaction() {
        try {
            viewModel.statsRepository.compactYearlyData()
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to run yearly compaction", e)
        }
    }

    suspend fun applyDefaultMode() {
        viewModel.applyDayDefaultMode()
    }

    suspend fun clearAllData() {
        // Settings are cleared before stats, and the first exception jumps to the log. If clearAll
        // throws, stats stay as they were and no widget refresh is requested.
        try {
            viewModel.settingsRepository.clearAll()
            viewModel.statsRepository.clearStats()
            // The refresh is requested only after both stores are cleared, so widgets redraw from
            // the emptied data.
            WidgetUpdater.requestUpdate(viewModel.getApplication<Application>())
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to clear all data", e)
        }
    }

    suspend fun clearCustomSound() {
        try {
            viewModel.settingsRepository.setCustomSoundUri(null)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to clear custom sound", e)
        }
    }

    suspend fun resetIncreaseCounter() {
        try {
            viewModel.settingsRepository.setBreaksSinceLastIncrease(0)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to reset increase counter", e)
        }
        // These steps sit outside the try, so the suggestion is cleared and the service
        // restarted even when the write above fails.
        viewModel._suggestion.value = null
        viewModel.restartTimerService()
    }

    suspend fun clearModeOverride() {
        try {
            viewModel.settingsRepository.clearModeOverride()
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to clear mode override", e)
        }
    }

    suspend fun dumpSettings() {
        try {
            val settings = viewModel.settingsRepository.getAllSettings()
            val sb = StringBuilder()
            // The header gives the application's package name and fixed build details, and the
            // store entries follow it.
            sb.append("App: ").append(viewModel.getApplication<Application>().packageName).append('\n')
            sb.append("Version: ").append("0.9.0").append(" (").append(12).append(")\n")
            sb.append("Build: ").append("release").append('\n')
            sb.append("Git: ").append("650a76d").append('\n')
            sb.append("Built: ").append("2026-07-13T21:19:39.791593418Z").append("\n\n")
            sb.append("=== DataStore ===\n")
            // Sorted by key so the dump is stable
            for (entry in TreeMap(settings).entries) {
                // Each entry is written as "key = value", using the value's string form.
                sb.append(entry.key).append(" = ").append(entry.value).append('\n')
            }
            val dump = sb.toString()
            // The dump is published through settingsDump rather than returned; invoke yields
            // Unit for this action.
            viewModel.settingsDump.value = dump
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to dump settings", e)
            // On failure the dump still changes, so watchers of settingsDump see the error. A null
            // exception message prints as "Error: null".
            viewModel.settingsDump.value = "Error: " + e.message
        }
    }

    suspend fun dismissDonationPrompt() {
        try {
            viewModel.settingsRepository.setDonationPromptDismissed(true)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to dismiss donation prompt", e)
        }
    }

    suspend fun snoozeDonationPrompt() {
        try {
            // Snoozing records the current time as the last-shown time, which is the same write
            // markDonationPromptShown makes.
            viewModel.settingsRepository.setDonationPromptLastShown(System.currentTimeMillis())
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to snooze donation prompt", e)
        }
    }

    suspend fun markDonationPromptShown() {
        try {
            viewModel.settingsRepository.setDonationPromptLastShown(System.currentTimeMillis())
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to mark donation prompt shown", e)
        }
    }

    suspend fun markDonationPromptSupported() {
        try {
            viewModel.settingsRepository.setDonationPromptDismissed(true)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to mark donation prompt supported", e)
        }
    }

    suspend fun restartService() {
        viewModel.restartTimerService()
    }

    suspend fun resetDonationPrompt() {
        try {
            // The current time is passed so the repository can restart the prompt's timing from
            // now.
            viewModel.settingsRepository.resetDonationPrompt(System.currentTimeMillis())
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to reset donation prompt", e)
        }
    }

    suspend fun resetOnboarding() {
        try {
            viewModel.settingsRepository.setOnboardingCompleted(false)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to reset onboarding", e)
        }
    }

    suspend fun resetStats() {
        try {
            viewModel.statsRepository.clearStats()
            WidgetUpdater.requestUpdate(viewModel.getApplication<Application>())
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to reset stats", e)
        }
    }

    suspend fun resetAllSettings() {
        // These three writes run in order with no catch. An exception stops the remaining writes
        // and reaches the caller.
        viewModel.settingsRepository.setUsedExerciseNames(emptySet())
        viewModel.settingsRepository.setLastPickedName(null)
        viewModel.settingsRepository.clearModeOverride()
    }

    suspend fun readSettingsFlow(): Any? {
        // first() suspends until the store yields its current data, then stops collecting.
        return viewModel.settingsRepository.store.data.first()
    }

    suspend fun ensureInstallTimestamp() {
        try {
            // Set once: a stored install time is kept.
            viewModel.settingsRepository.ensureInstallTimestamp(System.currentTimeMillis())
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to ensure install timestamp", e)
        }
    }
}
