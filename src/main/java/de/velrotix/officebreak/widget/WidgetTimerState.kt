/*
 * Turns the stored widget timer fields into what a widget shows, deriving live seconds from the
 * end time while the timer runs.
 */
package de.velrotix.officebreak.widget

object WidgetTimerState {
    /** While running, the remaining time follows the stored end time (rounded up to whole seconds). */
    fun resolveDisplay(status: String, endRealtime: Long, remainingSeconds: Long, nowRealtime: Long): WidgetTimerDisplay {
        if (status == "running" && endRealtime > 0L) {
            // E.g. 5001 ms left gives (5001 + 999) / 1000 = 6, and an end time already passed
            // gives 0.
            return WidgetTimerDisplay(status, ((endRealtime - nowRealtime + 999L) / 1000L).coerceAtLeast(0L))
        }
        return WidgetTimerDisplay(status, remainingSeconds)
    }
}
