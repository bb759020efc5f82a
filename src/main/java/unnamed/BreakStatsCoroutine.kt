package unnamed

import android.util.Log
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import kotlin.math.max

class BreakStatsCoroutine(private val viewModel: TimerViewModel, private val exercise: Exercise, private val amount: Int?) {
    suspend fun run() {
        val settingsRepository = viewModel.settingsRepository
        val timerPreferences = viewModel.statsRepository
        try {
            if (timerPreferences.trackingEnabledFlow.first()) {
                // A null amount throws here; the catch below logs it, no break is recorded, and
                // the streak check still runs.
                val breakRecord = ActivityRecord(exercise.id, amount!!, System.currentTimeMillis(), LocalDate.now().toString())
                val updates = timerPreferences.recordActivity(breakRecord)
                if (updates.isNotEmpty()) {
                    viewModel.newAchievements.value = updates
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
                val intervalMinutes = viewModel.hours.value.toInt() * 60 + viewModel.minutes.value.toInt()
                // Breaks needed before a dynamic increase, scaled to the break interval
                if (streak >= (if (intervalMinutes <= 0) 5 else max(5, 480 / intervalMinutes * 3))) {
                    val buildBreakSchedule = viewModel.suggestProgression()
                    if (buildBreakSchedule != null) {
                        viewModel._suggestion.value = buildBreakSchedule
                        // The timer service is not restarted while the suggestion waits for an answer.
                        return
                    }
                    // With no suggestion available, the counter starts over instead of retriggering
                    // on every break.
                    settingsRepository.setBreaksSinceLastIncrease(0)
                }
            } catch (e2: Exception) {
                Log.e("TimerViewModel", "Failed to check dynamic increase", e2)
            }
        }
        viewModel.restartTimerService()
    }
}
