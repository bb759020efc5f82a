/*
 * Renders the home-screen widget. It reads the stats store once as a seed and resolves a display
 * locale from the language setting. Inside the composition it collects stats as live state,
 * decodes the summary and the record list, and counts today's records. These are combined with
 * timer values that WidgetUpdater writes into the Glance state. WidgetTimerState.resolveDisplay
 * turns those raw timer values, plus the current elapsed-realtime clock, into what WidgetContent
 * shows.
 */
package de.velrotix.officebreak.widget

import android.content.Context
import android.os.SystemClock
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import unnamed.ActivityRecord
import unnamed.JsonProvider
import unnamed.SettingsRepository
import unnamed.StatsRepository
import unnamed.StatsSummary
import unnamed.settingsDataStore
import unnamed.statsDataStore

class OfficeBreakWidget : GlanceAppWidget() {

    /**
     * Responsive mode renders the content once per listed size, all 180dp wide, at heights of 24,
     * 60 and 120dp.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(
        setOf(
            DpSize(180.dp, 24.dp),
            DpSize(180.dp, 60.dp),
            DpSize(180.dp, 120.dp),
        )
    )

    private val json: Json = JsonProvider.json

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // This first snapshot seeds collectAsState below, so the first frame already has data
        // instead of waiting for the flow.
        val prefs = context.statsDataStore.data.first()

        // Sprache aus Settings lesen, statische Widget-Strings lokalisiert auflösen
        val lang = context.settingsDataStore.data.first()[SettingsRepository.LANGUAGE_KEY] ?: "system"
        // "system" follows the device's first locale; any other stored value is treated as a BCP
        // 47 language tag.
        val locale = if (lang == "system") {
            android.content.res.Resources.getSystem().configuration.locales.get(0)
        } else {
            java.util.Locale.forLanguageTag(lang)
        }
        // Only the copied configuration gets the new locale, so string lookups through
        // localizedContext follow the setting while context keeps its own.
        val localizedContext = context.createConfigurationContext(
            android.content.res.Configuration(context.resources.configuration).also { it.setLocale(locale) }
        )

        provideContent {
            // The stats store is read as state, so an open session shows a newly recorded break.
            val stats by context.statsDataStore.data.collectAsState(prefs)
            // Missing or unparsable JSON falls back to a default StatsSummary instead of failing the
            // render.
            val summary = stats[StatsRepository.SUMMARY_KEY]?.let { raw ->
                try {
                    json.decodeFromString(StatsSummary.serializer(), raw)
                } catch (e: Exception) { null }
            } ?: StatsSummary()

            val records = stats[StatsRepository.RECORDS_KEY]?.let { raw ->
                try {
                    json.decodeFromString(ListSerializer(ActivityRecord.serializer()), raw)
                } catch (e: Exception) { null }
            } ?: emptyList()

            // Compared as strings, so a record counts only if its date uses the same ISO form
            // (yyyy-MM-dd) in the device time zone.
            val today = LocalDate.now().toString()
            val breaksToday = records.count { it.date == today }

            // Timer-Zustand aus dem Glance-State lesen
            val state = currentState<Preferences>()
            // Missing keys mean no timer has been stored: status "idle", a zero end time and zero
            // remaining seconds.
            val status = state[WidgetUpdater.KEY_TIMER_STATUS] ?: "idle"
            val endRealtime = state[WidgetUpdater.KEY_TIMER_END_REALTIME] ?: 0L
            val remainingSeconds = state[WidgetUpdater.KEY_TIMER_REMAINING_SECONDS] ?: 0L
            // SystemClock.elapsedRealtime counts from boot and ignores wall-clock changes; it is
            // read once per composition.
            val display = WidgetTimerState.resolveDisplay(
                status,
                endRealtime,
                remainingSeconds,
                SystemClock.elapsedRealtime()
            )
            WidgetContent(
                localizedContext,
                breaksToday,
                summary.currentStreak,
                display.status,
                display.remainingSeconds
            )
        }
    }
}
