package unnamed

import android.util.Log
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import kotlin.math.max

class BreakStatsCoroutine(private val viewModel: TimerViewModel, private val exercise: Exercise, private val reps: Int?) {
    suspend fun run() {
        val settingsRepository = viewModel.settingsRepository
        val statsRepository = viewModel.statsRepository
        try {
            if (statsRepository.trackingEnabledFlow.first()) {
                // Null reps throw here; the catch below logs it, no break is recorded, and
                // the streak check still runs.
                val breakRecord = ActivityRecord(exercise.id, reps!!, System.currentTimeMillis(), LocalDate.now().toString())
                val unlocked = statsRepository.recordActivity(breakRecord)
                if (unlocked.isNotEmpty()) {
                    viewModel.newAchievements.value = unlocked
                }
                WidgetUpdater.requestUpdate(viewModel.application)
            }
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to record break stats", e)
        }
        // The counter only advances while dynamic increase is on.
        if (viewModel.dynamicIncreaseEnabled.value) {
            try {
                val streak = viewModel.breaksSinceLastIncrease.value + 1
                settingsRepository.setBreaksSinceLastIncrease(streak)
                val intervalMinutes = viewModel.hours.value * 60 + viewModel.minutes.value
                // Breaks needed before a dynamic increase, scaled to the break interval
                if (streak >= (if (intervalMinutes <= 0) 5 else max(5, 480 / intervalMinutes * 3))) {
                    val suggestion = viewModel.suggestProgression()
                    if (suggestion != null) {
                        viewModel._suggestion.value = suggestion
                        // The timer service is not restarted while the suggestion waits for an answer.
                        return
                    }
                    // With no suggestion available, the counter starts over instead of retriggering
                    // on every break.
                    settingsRepository.setBreaksSinceLastIncrease(0)
                }
            } catch (e: Exception) {
                Log.e("TimerViewModel", "Failed to check dynamic increase", e)
            }
        }
        viewModel.restartTimerService()
    }
}
