package unnamed

import android.util.Log
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlinx.coroutines.flow.first
import java.time.LocalDate
import kotlin.math.max

class BreakStatsCoroutine(private val viewModel: TimerViewModel, private val exercise: Exercise, private val amount: Int?) {
    suspend fun run() {
        val settingsRepository = viewModel.settingsRepository
        val timerPreferences = viewModel.timerPreferences
        try {
            if (timerPreferences.isBreakActiveFlow.first()) {
                // A null amount throws here; the catch below logs it, no break is recorded, and
                // the streak check still runs.
                val breakRecord = BreakRecord(exercise.id, amount!!, System.currentTimeMillis(), LocalDate.now().toString())
                val updates = timerPreferences.addBreak(breakRecord)
                if (updates.isNotEmpty()) {
                    viewModel.intensityMut.value = updates
                }
                WidgetUpdater.requestUpdate(viewModel.app)
            }
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to record break stats", e)
        }
        // The streak only advances while soundEnabled holds true.
        if (viewModel.soundEnabled.value as Boolean) {
            try {
                val streak = viewModel.streak.value as Int + 1
                settingsRepository.setStreak(streak)
                val intervalMinutes = viewModel.hours.value.toInt() * 60 + viewModel.minutes.value.toInt()
                // Breaks needed before a dynamic increase, scaled to the break interval
                if (streak >= (if (intervalMinutes <= 0) 5 else max(5, 480 / intervalMinutes * 3))) {
                    val buildBreakSchedule = viewModel.buildBreakSchedule()
                    if (buildBreakSchedule != null) {
                        viewModel.activeBreakMut.value = buildBreakSchedule
                        // The timer service is not restarted when a new schedule is applied.
                        return
                    }
                    // With no schedule available, the streak starts over instead of retriggering
                    // on every break.
                    settingsRepository.setStreak(0)
                }
            } catch (e2: Exception) {
                Log.e("TimerViewModel", "Failed to check dynamic increase", e2)
            }
        }
        viewModel.restartTimerService()
    }
}
