/*
 * Turns each emitted Preferences snapshot into one settings value and forwards it to the wrapped
 * collector, with tag choosing which value. Tag 0 yields the week schedule. It is decoded from
 * stored JSON, rebuilt from older per-field hour and minute keys, or taken from the default week.
 * Any other tag yields the set of used exercise names. Decode failures are logged and replaced by
 * a fallback, so the flow keeps emitting.
 */
package unnamed

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.decodeFromString

class SettingsPreferenceMapper(
    private val collector: FlowCollector<Any?>,
    private val settings: SettingsRepository,
    private val tag: Int
) : FlowCollector<Preferences> {
    override suspend fun emit(preferences: Preferences) {
        when (tag) {
            0 -> {
                // When the JSON key is present the older per-field keys are never read, even if
                // decoding fails.
                val rawJson = preferences[SettingsRepository.Companion.WEEK_SCHEDULE_KEY]
                val weekSchedule: List<DayPlan> = if (rawJson != null) {
                    try {
                        settings.json.decodeFromString<List<DayPlan>>(rawJson)
                    } catch (e: Exception) {
                        Log.w("SettingsRepository", "Failed to decode week schedule", e)
                        // A malformed JSON value falls back to the default week, not to the legacy
                        // fields.
                        WeekScheduleUtils.DEFAULT_WEEK
                    }
                } else {
                    val legacyStartHour =
                        preferences[SettingsRepository.Companion.WORK_START_HOUR_KEY]
                    // The older layout is detected by the start hour alone, and every other field
                    // defaults on its own. For example, with only start hour 8 stored, the day
                    // runs from 8:00 to 17:00 with a break from 12:00 to 13:00.
                    if (legacyStartHour != null) {
                        val legacyDay = DayPlan(
                            enabled = true,
                            usesPreviousTimes = false,
                            startHour = legacyStartHour,
                            startMinute = preferences[SettingsRepository.Companion.WORK_START_MINUTE_KEY]
                                ?: 0,
                            endHour = preferences[SettingsRepository.Companion.WORK_END_HOUR_KEY]
                                ?: 17,
                            endMinute = preferences[SettingsRepository.Companion.WORK_END_MINUTE_KEY]
                                ?: 0,
                            breakStartHour = preferences[SettingsRepository.Companion.LUNCH_START_HOUR_KEY]
                                ?: 12,
                            breakStartMinute = preferences[SettingsRepository.Companion.LUNCH_START_MINUTE_KEY]
                                ?: 0,
                            breakEndHour = preferences[SettingsRepository.Companion.LUNCH_END_HOUR_KEY]
                                ?: 13,
                            breakEndMinute = preferences[SettingsRepository.Companion.LUNCH_END_MINUTE_KEY]
                                ?: 0
                        )
                        // Same times as legacyDay, taken from the day before.
                        val legacyFollowingDay = DayPlan(
                            enabled = true,
                            usesPreviousTimes = true,
                            startHour = legacyDay.startHour,
                            startMinute = legacyDay.startMinute,
                            endHour = legacyDay.endHour,
                            endMinute = legacyDay.endMinute,
                            breakStartHour = legacyDay.breakStartHour,
                            breakStartMinute = legacyDay.breakStartMinute,
                            breakEndHour = legacyDay.breakEndHour,
                            breakEndMinute = legacyDay.breakEndMinute
                        )
                        // Only the two flags are set here; the time fields take DayPlan's
                        // parameter defaults.
                        val offDay = DayPlan(enabled = false, usesPreviousTimes = false)
                        // Always seven entries: one day with own times, four with the previous times, then two
                        // disabled days.
                        listOf(
                            legacyDay,
                            legacyFollowingDay,
                            legacyFollowingDay,
                            legacyFollowingDay,
                            legacyFollowingDay,
                            offDay,
                            offDay
                        )
                    } else {
                        // With neither JSON nor a legacy start hour stored, the default week is
                        // used.
                        WeekScheduleUtils.DEFAULT_WEEK
                    }
                }
                // Exactly one value is emitted per snapshot, after any fallback has been chosen.
                collector.emit(weekSchedule)
            }

            else -> {
                // Every tag other than 0 lands here.
                val rawJson =
                    preferences[SettingsRepository.Companion.USED_EXERCISE_NAMES_KEY]
                val usedNames = if (rawJson != null) {
                    try {
                        // toSet drops duplicates, so a stored list naming the same exercise twice
                        // yields one entry.
                        settings.json.decodeFromString<List<String>>(rawJson).toSet()
                    } catch (e: Exception) {
                        Log.w("SettingsRepository", "Failed to decode used exercise names", e)
                        // A decode failure gives the same empty set as a missing key.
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
