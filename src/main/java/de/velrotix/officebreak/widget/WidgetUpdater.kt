/*
 * Writes the timer status, end time and remaining seconds into the Glance state of every placed
 * OfficeBreakWidget, then redraws each widget. The one-argument form only redraws. The stored end
 * time is an elapsedRealtime value, so a reader can derive live remaining seconds from it without
 * further updates.
 */
package de.velrotix.officebreak.widget

import android.content.Context
import android.os.SystemClock
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll

/** Pushes the timer state into every OfficeBreakWidget's Glance state and re-renders the widgets. */
object WidgetUpdater {
    val KEY_TIMER_STATUS = stringPreferencesKey("timer_status")
    val KEY_TIMER_END_REALTIME = longPreferencesKey("timer_end_realtime")
    val KEY_TIMER_REMAINING_SECONDS = longPreferencesKey("timer_remaining_seconds")

    suspend fun requestUpdate(context: Context) {
        OfficeBreakWidget().updateAll(context)
    }

    suspend fun requestUpdate(context: Context, status: String) {
        // Remaining and total are zero, so a "running" status here stores an end time equal to
        // now.
        requestUpdate(context, status, 0L, 0L)
    }

    suspend fun requestUpdate(context: Context, status: String, remaining: Long, total: Long) {
        // Only a running timer gets an end time; e.g. 90 s remaining gives now + 90000 ms. Other
        // statuses store 0, which makes WidgetTimerState fall back to the remaining seconds.
        val endRealtime = if (status == "running") SystemClock.elapsedRealtime() + remaining * 1000L else 0L
        val widget = OfficeBreakWidget()
        // Only widget instances currently placed are updated; with none placed, nothing is
        // written.
        for (id in GlanceAppWidgetManager(context).getGlanceIds(OfficeBreakWidget::class.java)) {
            updateAppWidgetState(context, id) { state ->
                state[KEY_TIMER_STATUS] = status
                state[KEY_TIMER_END_REALTIME] = endRealtime
                state[KEY_TIMER_REMAINING_SECONDS] = remaining
            }
            widget.update(context, id)
        }
    }
}
