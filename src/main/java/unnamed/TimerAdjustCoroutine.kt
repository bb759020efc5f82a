package unnamed

/** Shortens the total interval by 5 minutes, never below 5, then clears the active break. */
suspend fun decreaseInterval(viewModel: TimerViewModel) {
    val prefs = viewModel.prefs
    // Failures are only logged so the active break is still cleared below.
    try {
        // 1 h 3 min is 63, giving 58: setBeepVolume(0), setRepsMax(58); 7 gives 5, not 2.
        val currentTotal = viewModel.hours.value * 60 + viewModel.minutes.value
        val nextTotal = (currentTotal - 5).coerceAtLeast(5)
        prefs.setBeepVolume(nextTotal / 60)
        prefs.setRepsMax(nextTotal % 60)
        prefs.setWorkEndHour(0)
    } catch (e: Exception) {
        android.util.Log.e("TimerViewModel", "Failed to decrease interval", e)
    }
    // Runs even when a preference write failed.
    viewModel.activeBreakMut.cancel(null)
    viewModel.restartTimerService()
}

/** Raises both rep bounds by 2, each capped at 50, then clears the active break. */
suspend fun increaseReps(viewModel: TimerViewModel) {
    val prefs = viewModel.prefs
    try {
        // 49 gives 50, not 51.
        val nextDelay = (viewModel.startDelay.value + 2).coerceAtMost(50)
        // Same cap as coerceAtMost(50).
        val nextInterval = (viewModel.interval.value + 2).takeIf { it <= 50 } ?: 50
        prefs.setTimerMinutes(nextDelay)
        prefs.setBeepCount(nextInterval)
        prefs.setWorkEndHour(0)
    } catch (e: Exception) {
        android.util.Log.e("TimerViewModel", "Failed to increase reps", e)
    }
    viewModel.activeBreakMut.cancel(null)
    viewModel.restartTimerService()
}

/**
 * Sets the minimum reps, clamped to 1..50. If the haptic feedback flag is on, the
 * maximum is set to the same value; otherwise the maximum is only raised to meet
 * the minimum.
 */
suspend fun setRepsMin(viewModel: TimerViewModel, value: Int) {
    val prefs = viewModel.prefs
    // 0 becomes 1 and 80 becomes 50.
    val clamped = value.coerceIn(1, 50)
    try {
        prefs.setTimerMinutes(clamped)
        if (viewModel.hapticFeedback.value) {
            prefs.setBeepCount(clamped)
        } else if (clamped > viewModel.interval.value) {
            prefs.setBeepCount(clamped)
        }
    } catch (e: Exception) {
        android.util.Log.e("TimerViewModel", "Failed to set reps min", e)
    }
}
