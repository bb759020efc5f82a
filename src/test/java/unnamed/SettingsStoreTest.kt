/*
 * Exercises SettingsRepository, WeekScheduleUtils and SettingsBackup directly against the app's
 * DataStores, without any UI. Each test builds fresh repositories and clears both the settings and
 * the stats. Several tests write raw values into repo.store to stand for corrupt, outdated or
 * legacy data, then check that the flows fall back to defaults or migrate. The backup tests
 * round-trip an export through an import and check that bad input is refused without changing
 * stored values.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.edit
import de.velrotix.officebreak.R
import de.velrotix.officebreak.data.ExerciseMode
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings store, the week-plan rules and the backup, as the view model and the service use them. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var repo: SettingsRepository
    private lateinit var stats: StatsRepository

    @Before
    fun setUp() = runBlocking {
        repo = SettingsRepository(app)
        stats = StatsRepository(app)
        repo.clearAll()
        stats.clearStats()
    }

    private fun exercisesJson(vararg exercises: Exercise) =
        JsonProvider.json.encodeToString(ListSerializer(Exercise.serializer()), exercises.toList())

    @Test
    fun settingIsReadBackAndDefaultsWhenAbsent() = runBlocking {
        // The absent keys read as 30 minutes, volume 80, language "system" and auto restart on;
        // after clearAll the defaults return.
        assertEquals(30, repo.timerMinutesFlow.first())
        assertEquals(80, repo.beepVolumeFlow.first())
        assertEquals("system", repo.languageFlow.first())
        assertTrue(repo.autoRestartFlow.first())
        repo.setTimerMinutes(45)
        repo.setBeepVolume(20)
        repo.setLanguage("de")
        repo.setAutoRestart(false)
        repo.setCustomSoundUri("content://sound")
        assertEquals(45, repo.timerMinutesFlow.first())
        assertEquals(20, repo.beepVolumeFlow.first())
        // The language is read through the raw key to check what is actually stored under
        // LANGUAGE_KEY.
        assertEquals("de", app.settingsDataStore.data.first()[SettingsRepository.LANGUAGE_KEY])
        assertFalse(repo.autoRestartFlow.first())
        assertEquals("content://sound", repo.customSoundUriFlow.first())
        // Setting null removes the custom sound, so the flow reads null again.
        repo.setCustomSoundUri(null)
        assertNull(repo.customSoundUriFlow.first())
        repo.clearAll()
        assertEquals(30, repo.timerMinutesFlow.first())
    }

    @Test
    fun modeOverrideCountsForTodayOnly() = runBlocking {
        repo.setModeOverride(ExerciseMode.OFFICE)
        assertEquals(ExerciseMode.OFFICE, repo.modeOverrideFlow.first())
        // Moving the stored date back to yesterday makes the override read as null, so it counts
        // only on the day it was stored.
        repo.store.edit { it[SettingsRepository.MODE_OVERRIDE_DATE_KEY] = LocalDate.now().minusDays(1).toEpochDay() }
        assertNull(repo.modeOverrideFlow.first())
        // Turning auto mode on with a mode also sets that mode as the override, and turning it off
        // with null clears it.
        repo.setAutoModeByDay(true, ExerciseMode.HOME_MOBILITY)
        assertTrue(repo.autoModeByDayEnabledFlow.first())
        assertEquals(ExerciseMode.HOME_MOBILITY, repo.modeOverrideFlow.first())
        repo.setAutoModeByDay(false, null)
        assertNull(repo.modeOverrideFlow.first())
    }

    @Test
    fun exerciseListsPerModeStartWithDefaultsAndPersistChanges() = runBlocking {
        for (mode in ExerciseMode.entries) {
            val list = repo.createExerciseFlow(mode).first()
            // Every mode starts with 25 exercises, and the enabled ones match that mode's selected
            // defaults when compared by definition.
            assertEquals(25, list.size)
            assertEquals(ExerciseDefaults.selectedNames.getValue(mode), list.filter { it.enabled }.map { it.definition }.toSet())
        }
        val office = repo.createExerciseFlow(ExerciseMode.OFFICE).first().toMutableList()
        // Toggling the first entry, removing the second and appending a custom one gives a list
        // that is saved for OFFICE only; HOME_WORKOUT still has its 25 defaults.
        office[0] = office[0].copy(enabled = !office[0].enabled)
        office.removeAt(1)
        office += Exercise("Desk push ups", true)
        repo.saveExercisesForMode(ExerciseMode.OFFICE, office)
        repo.setExerciseMode(ExerciseMode.OFFICE)
        assertEquals(office, repo.exercisesFlow.first())
        assertEquals(25, repo.createExerciseFlow(ExerciseMode.HOME_WORKOUT).first().size)
    }

    @Test
    fun corruptListFallsBackAndLegacyListIsMigratedWithoutDuplicates() = runBlocking {
        repo.store.edit { it[SettingsRepository.exerciseKeyFor(ExerciseMode.OFFICE)] = "{not json" }
        // A mode list that cannot be parsed reads as that mode's default list.
        assertEquals(repo.exercisesByMode.getValue(ExerciseMode.OFFICE), repo.createExerciseFlow(ExerciseMode.OFFICE).first())
        repo.store.edit {
            it[SettingsRepository.EXERCISES_KEY] = exercisesJson(Exercise("Squats", true), Exercise(" squats", false), Exercise("Mine", false))
        }
        // The legacy list replaces the HOME_WORKOUT defaults: " squats" is dropped as a duplicate
        // of "Squats" ignoring case and spaces, "Squats" is linked to its definition, and "Mine"
        // stays as it was.
        assertEquals(
            listOf(Exercise("Squats", true, "exercise_squats"), Exercise("Mine", false)),
            repo.createExerciseFlow(ExerciseMode.HOME_WORKOUT).first(),
        )
    }

    @Test
    fun weekScheduleDefaultsPersistsAndMigratesLegacyKeys() = runBlocking {
        assertEquals(WeekScheduleUtils.DEFAULT_WEEK, repo.weekScheduleFlow.first())
        val week = WeekScheduleUtils.DEFAULT_WEEK.map { it.copy(startHour = 7, exerciseMode = ExerciseMode.OFFICE) }
        repo.setWeekSchedule(week)
        assertEquals(week, repo.weekScheduleFlow.first())
        // A schedule value that cannot be parsed reads as the default week.
        repo.store.edit { it[SettingsRepository.WEEK_SCHEDULE_KEY] = "[oops" }
        assertEquals(WeekScheduleUtils.DEFAULT_WEEK, repo.weekScheduleFlow.first())
        repo.store.edit {
            it.remove(SettingsRepository.WEEK_SCHEDULE_KEY)
            it[SettingsRepository.WORK_START_HOUR_KEY] = 8
            it[SettingsRepository.WORK_END_HOUR_KEY] = 16
        }
        // With no week stored, the legacy work hours 8 and 16 become Monday's 8:00 to 16:00 with a
        // 12:00 to 13:00 lunch, Tuesday takes the previous day's times and Saturday is off.
        val migrated = repo.weekScheduleFlow.first()
        assertEquals(DayPlan(true, false, 8, 0, 16, 0, 12, 0, 13, 0), migrated[0])
        assertTrue(migrated[1].usesPreviousTimes)
        assertFalse(migrated[5].enabled)
    }

    @Test
    fun findActiveDayTakesEarlierTimesAndSkipsDisabledDays() {
        val week = WeekScheduleUtils.DEFAULT_WEEK.toMutableList()
        week[0] = DayPlan(true, false, 8, 30, 16, 0, exerciseMode = ExerciseMode.OFFICE)
        // Tuesday uses the previous day's times, so the lookup follows it back to Monday's 8:30 to
        // 16:00. Saturday (5) is disabled and index 7 is out of range, so both give null.
        val tuesday = WeekScheduleUtils.findActiveDay(1, week)!!
        assertEquals(8 to 30, tuesday.startHour to tuesday.startMinute)
        assertEquals(16, tuesday.endHour)
        assertNull(WeekScheduleUtils.findActiveDay(5, week))
        assertNull(WeekScheduleUtils.findActiveDay(7, week))
        week[6] = DayPlan(true, false, 10, 0, 14, 0)
        week[0] = week[0].copy(usesPreviousTimes = true)
        // Once Monday also uses the previous day's times, the lookup wraps from index 0 to Sunday
        // (6) and returns its 10:00 start.
        assertEquals(10, WeekScheduleUtils.findActiveDay(0, week)!!.startHour)
    }

    @Test
    fun normalizeWindowClampsTheLunchIntoWorkHours() {
        // A lunch before work starts is moved to 9:00 to 9:01, one minute long, and a lunch
        // running past the end is cut at 17:00. In the overnight window 22:00 to 6:00, an end
        // before the start becomes an hour after it, 23:30 to 00:30. A zero-length work window is
        // returned unchanged.
        val early = WeekScheduleUtils.normalizeWindow(DayPlan(true, false, 9, 0, 17, 0, 8, 0, 8, 30))
        assertEquals(listOf(9, 0, 9, 1), listOf(early.breakStartHour, early.breakStartMinute, early.breakEndHour, early.breakEndMinute))
        val late = WeekScheduleUtils.normalizeWindow(DayPlan(true, false, 9, 0, 17, 0, 16, 30, 18, 0))
        assertEquals(listOf(16, 30, 17, 0), listOf(late.breakStartHour, late.breakStartMinute, late.breakEndHour, late.breakEndMinute))
        val night = WeekScheduleUtils.normalizeWindow(DayPlan(true, false, 22, 0, 6, 0, 23, 30, 23, 0))
        assertEquals(listOf(23, 30, 0, 30), listOf(night.breakStartHour, night.breakStartMinute, night.breakEndHour, night.breakEndMinute))
        val empty = DayPlan(true, false, 9, 0, 9, 0, 3, 0, 4, 0)
        assertEquals(empty, WeekScheduleUtils.normalizeWindow(empty))
    }

    @Test
    fun exportThenImportRestoresSettingsAndStats() = runBlocking {
        val backup = SettingsBackup(repo, stats, JsonProvider.json)
        repo.setTimerHours(2)
        repo.setCustomSoundUri("content://a")
        repo.setInstallTimestamp(1234L)
        stats.recordActivity(ActivityRecord("Squats", 12, System.currentTimeMillis(), LocalDate.now().toString()))
        // Export captures settings, the install timestamp and the records; after everything is
        // cleared, the import must restore them all and mark the summary as restored from a
        // backup.
        val text = backup.exportData()
        repo.clearAll()
        stats.clearStats()
        assertEquals(ImportSuccess, backup.importData(text))
        assertEquals(2, repo.timerHoursFlow.first())
        assertEquals("content://a", repo.customSoundUriFlow.first())
        assertEquals(1234L, repo.installTimestampFlow.first())
        assertEquals(listOf("Squats"), stats.recordsFlow.first().map { it.type })
        assertTrue(stats.summaryFlow.first().backupRestored)
    }

    @Test
    fun malformedOrForeignImportIsRefusedAndChangesNothing() = runBlocking {
        val backup = SettingsBackup(repo, stats, JsonProvider.json)
        repo.setTimerHours(3)
        // Text that is not JSON, a foreign format and a non-integer timer_hours are all refused as
        // invalid. A higher version is refused as unsupported, and timer hours keep their earlier
        // value of 3 through all of them.
        for (text in listOf("not json", """{"format":"other","version":1,"settings":{},"stats":{}}""",
            """{"format":"office-break-backup","version":1,"settings":{"int":{"timer_hours":"x"}},"stats":{}}""")) {
            assertEquals(R.string.backup_import_invalid, (backup.importData(text) as ImportFailure).messageRes)
        }
        val newer = """{"format":"office-break-backup","version":9,"settings":{},"stats":{}}"""
        assertEquals(R.string.backup_import_unsupported, (backup.importData(newer) as ImportFailure).messageRes)
        assertEquals(3, repo.timerHoursFlow.first())
    }
}
