package unnamed

/** Shortens the total interval by 5 minutes, never below 5, then clears the active break. */
suspend fun decreaseInterval(viewModel: TimerViewModel) {
    val settings = viewModel.settingsRepository
    // Failures are only logged so the active break is still cleared below.
    try {
        // 1 h 3 min is 63, giving 58: setTimerHours(0), setTimerMinutes(58); 7 gives 5, not 2.
        val currentTotal = viewModel.hours.value * 60 + viewModel.minutes.value
        val nextTotal = (currentTotal - 5).coerceAtLeast(5)
        settings.setTimerHours(nextTotal / 60)
        settings.setTimerMinutes(nextTotal % 60)
        settings.setBreaksSinceLastIncrease(0)
    } catch (e: Exception) {
        android.util.Log.e("TimerViewModel", "Failed to decrease interval", e)
    }
    // Runs even when a preference write failed.
    viewModel._suggestion.tryEmit(null)
    viewModel.restartTimerService()
}

/** Raises both rep bounds by 2, each capped at 50, then clears the active break. */
suspend fun increaseReps(viewModel: TimerViewModel) {
    val settings = viewModel.settingsRepository
    try {
        // 49 gives 50, not 51.
        val nextRepsMin = (viewModel.repsMin.value + 2).coerceAtMost(50)
        // Same cap as coerceAtMost(50).
        val nextRepsMax = (viewModel.repsMax.value + 2).takeIf { it <= 50 } ?: 50
        settings.setRepsMin(nextRepsMin)
        settings.setRepsMax(nextRepsMax)
        settings.setBreaksSinceLastIncrease(0)
    } catch (e: Exception) {
        android.util.Log.e("TimerViewModel", "Failed to increase reps", e)
    }
    viewModel._suggestion.tryEmit(null)
    viewModel.restartTimerService()
}

/**
 * Sets the minimum reps, clamped to 1..50. If the reps are linked, the
 * maximum is set to the same value; otherwise the maximum is only raised to meet
 * the minimum.
 */
suspend fun setRepsMin(viewModel: TimerViewModel, value: Int) {
    val settings = viewModel.settingsRepository
    // 0 becomes 1 and 80 becomes 50.
    val clamped = value.coerceIn(1, 50)
    try {
        settings.setRepsMin(clamped)
        if (viewModel.repsLinked.value) {
            settings.setRepsMax(clamped)
        } else if (clamped > viewModel.repsMax.value) {
            settings.setRepsMax(clamped)
        }
    } catch (e: Exception) {
        android.util.Log.e("TimerViewModel", "Failed to set reps min", e)
    }
}
