package unnamed

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

/**
 * tag 0 maps each snapshot to a week schedule list; any other tag maps it to a set of used
 * exercise names. One emit per snapshot.
 */
class SettingsPreferenceMapper(
    private val collector: FlowCollector<Any?>,
    private val settings: SettingsRepository,
    private val tag: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        when (tag) {
            0 -> {
                // Stored JSON takes precedence; the legacy per-field keys are read only when this
                // key is absent.
                val rawJson = preferences[SettingsRepository.Companion.WEEK_SCHEDULE_KEY]
                val weekSchedules: List<DayPlan> = if (rawJson != null) {
                    try {
                        settings.json.decodeFromString<List<DayPlan>>(rawJson)
                    } catch (e: Exception) {
                        Log.w("SettingsRepository", "Failed to decode week schedule", e)
                        WeekScheduleUtils.weekSchedules
                    }
                } else {
                    // The legacy layout is detected by the start hour alone. Missing fields
                    // default to start minute 0, end 17:00 and lunch 12:00 to 13:00.
                    val legacyStartHour =
                        preferences[SettingsRepository.Companion.WORK_START_HOUR_KEY]
                    if (legacyStartHour != null) {
                        val legacyDay = DayPlan(
                            enabled = true,
                            hasLunch = false,
                            workStartHour = legacyStartHour,
                            workStartMinute = preferences[SettingsRepository.Companion.WORK_START_MINUTE_KEY]
                                ?: 0,
                            workEndHour = preferences[SettingsRepository.Companion.WORK_END_HOUR_KEY]
                                ?: 17,
                            workEndMinute = preferences[SettingsRepository.Companion.WORK_END_MINUTE_KEY]
                                ?: 0,
                            lunchStartHour = preferences[SettingsRepository.Companion.LUNCH_START_HOUR_KEY]
                                ?: 12,
                            lunchStartMinute = preferences[SettingsRepository.Companion.LUNCH_START_MINUTE_KEY]
                                ?: 0,
                            lunchEndHour = preferences[SettingsRepository.Companion.LUNCH_END_HOUR_KEY]
                                ?: 13,
                            lunchEndMinute = preferences[SettingsRepository.Companion.LUNCH_END_MINUTE_KEY]
                                ?: 0
                        )
                        // Same times as legacyDay, with lunch enabled.
                        val legacyLunchDay = DayPlan(
                            enabled = true,
                            hasLunch = true,
                            workStartHour = legacyDay.workStartHour,
                            workStartMinute = legacyDay.workStartMinute,
                            workEndHour = legacyDay.workEndHour,
                            workEndMinute = legacyDay.workEndMinute,
                            lunchStartHour = legacyDay.lunchStartHour,
                            lunchStartMinute = legacyDay.lunchStartMinute,
                            lunchEndHour = legacyDay.lunchEndHour,
                            lunchEndMinute = legacyDay.lunchEndMinute
                        )
                        val offDay = DayPlan(enabled = false, hasLunch = false)
                        // Always seven entries: one day without lunch, four with lunch, then two
                        // disabled days.
                        listOf(
                            legacyDay,
                            legacyLunchDay,
                            legacyLunchDay,
                            legacyLunchDay,
                            legacyLunchDay,
                            offDay,
                            offDay
                        )
                    } else {
                        // With neither JSON nor legacy keys, the defaults are used.
                        WeekScheduleUtils.weekSchedules
                    }
                }
                collector.emit(weekSchedules)
            }

            else -> {
                val rawJson =
                    preferences[SettingsRepository.Companion.USED_EXERCISE_NAMES_KEY]
                val usedNames = if (rawJson != null) {
                    try {
                        // toSet drops duplicates, e.g. ["a","a","b"] becomes {a, b}.
                        settings.json.decodeFromString<List<String>>(rawJson).toSet()
                    } catch (e: Exception) {
                        Log.w("SettingsRepository", "Failed to decode used exercise names", e)
                        emptySet()
                    }
                } else {
                    emptySet()
                }
                collector.emit(usedNames)
            }
        }

    }
}
