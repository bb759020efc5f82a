/*
 * Drives the app's Compose screens from MainActivity through the semantics tree, using the Ui
 * helper to launch, click by label, await texts and list nodes. Each test then checks the result
 * in the DataStores behind settings and stats. Before each test both stores are cleared and
 * onboarding is marked done, so the main screen opens directly; after each test Ui.finish closes
 * the activity. Every store access goes through io, which runs it on the IO dispatcher while
 * pumping the main looper. The helpers type into fields, answer the document picker and fill in
 * the time dialog by invoking semantics actions on the matching nodes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.velrotix.officebreak.R
import de.velrotix.officebreak.Ui
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings, exercises, schedule, backup and maintenance screens, driven from MainActivity through the semantics tree. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shorthand for a resource string in the app's current locale.
     */
    private fun s(id: Int) = app.getString(id)

    /**
     * Runs a store read or write off the main thread while pumping the main looper: view-model edits queued on the main
     * thread would otherwise deadlock against a blocking call here.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun <T> io(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        // Up to 5000 rounds of idling and a 2 ms sleep, about 10 s of wall time, before the job is
        // cancelled. getCompleted returns the value, or rethrows the block's exception if the
        // block failed.
        repeat(5000) {
            if (job.isCompleted) return job.getCompleted()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(2)
        }
        job.cancel()
        throw AssertionError("store call did not finish")
    }

    @Before
    fun freshStores() = io {
        // A single edit empties the store and sets the onboarding flag together.
        app.settingsDataStore.edit {
            it.clear()
            it[SettingsRepository.ONBOARDING_COMPLETED_KEY] = true
        }
        app.statsDataStore.edit { it.clear() }
        // The explicit Unit makes this expression-bodied function return Unit rather than the
        // edited Preferences, since JUnit accepts only void lifecycle methods.
        Unit
    }

    @After
    fun close() = Ui.finish()

    /**
     * Returns null when the key is absent, which the clear-all test relies on.
     */
    private fun <T> stored(key: Preferences.Key<T>): T? = io { app.settingsDataStore.data.first()[key] }

    private fun records() = io { StatsRepository(app).recordsFlow.first() }

    /** The merged node that shows [label] and holds the semantics [what] reads. */
    private fun <T> read(label: String, what: (SemanticsNode) -> T?): T? =
        Ui.nodes(true).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
            .firstNotNullOfOrNull(what)

    private fun type(label: String, text: String) {
        Ui.await(label)
        // The field is the merged node that both accepts SetText and shows the label, because a
        // text field's label merges into its own node; idling afterwards lets the new text
        // recompose.
        val field = Ui.nodes(true).first { n ->
            SemanticsActions.SetText in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label }
        }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        Ui.idle()
    }

    /** Answers the document picker the screen started with [uri]. */
    private fun pick(activity: Activity, uri: Uri) {
        // Takes the pending for-result intent and delivers RESULT_OK with the URI as its data, as
        // a document picker would.
        Ui.until("document picker started") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(uri))
        Ui.idle()
    }

    /** Opens the time dialog of [row], enters [hour]:[minute] (24 h clock) and saves it. */
    private fun setTime(row: Int, hour: String, minute: String) {
        Ui.click(s(row))
        // In input mode the unmerged tree has exactly two editable nodes, hour before minute in
        // tree order, which the zip below relies on.
        Ui.until("time input shown") { Ui.nodes(false).count { SemanticsActions.SetText in it.config } == 2 }
        Ui.nodes(false).filter { SemanticsActions.SetText in it.config }.zip(listOf(hour, minute)).forEach { (n, v) ->
            n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(v))
            Ui.idle()
        }
        Ui.click(s(R.string.save))
    }

    @Test
    fun settingChangedIsStoredAndShownAgainAfterRecreate() {
        val activity = Ui.launch()
        Ui.click(s(R.string.settings))
        Ui.click(s(R.string.scr_vibration))
        // The second slider is the beep count.
        Ui.nodes(true).filter { SemanticsActions.SetProgress in it.config }[1].config[SemanticsActions.SetProgress].action!!.invoke(7f)
        Ui.until("stored") { stored(SettingsRepository.VIBRATION_ENABLED_KEY) == false && stored(SettingsRepository.BEEP_COUNT_KEY) == 7 }

        // Recreating the activity shows that the screen reads the stored values back rather than
        // keeping them in memory: the beep-count label is formatted with 7 and the switch is Off.
        activity.recreate()
        Ui.await(app.getString(R.string.scr_beep_count, 7))
        assertEquals(ToggleableState.Off, read(s(R.string.scr_vibration)) { it.config.getOrNull(SemanticsProperties.ToggleableState) })
    }

    @Test
    fun addedExerciseIsListedAndBlankNameAddsNothing() {
        Ui.launch()
        Ui.click(s(R.string.exercises))
        val before = io { SettingsRepository(app).exercisesFlow.first() }.map { it.name }
        // A name of only spaces adds nothing, and "  Jumping Jacks " is trimmed before it is
        // appended at the end of the list.
        type(s(R.string.new_exercise), "   ")
        Ui.click(s(R.string.add_exercise))
        type(s(R.string.new_exercise), "  Jumping Jacks ")
        Ui.click(s(R.string.add_exercise))
        Ui.await("Jumping Jacks")
        // The blank add was issued first, so only the second one changed the list.
        assertEquals(before + "Jumping Jacks", io { SettingsRepository(app).exercisesFlow.first() }.map { it.name })
    }

    @Test
    fun lunchWindowIsStoredInsideTheWorkWindow() {
        // Forces the 24-hour clock, so the dialog takes 18 as an hour.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        Ui.launch()
        Ui.click(s(R.string.settings))
        Ui.click(s(R.string.scr_schedule_title))
        setTime(R.string.scr_lunch_start, "07", "30")
        setTime(R.string.scr_lunch_end, "18", "15")
        val monday = { io { SettingsRepository(app).weekScheduleFlow.first() }[0] }
        // Waits until the lunch end leaves its default hour of 13; the entered 07:30 to 18:15 is
        // then stored clamped to Monday's work window of 9:00 to 17:00 at both ends.
        Ui.until("lunch stored") { monday().breakEndHour != 13 }
        val day = monday()
        assertEquals(listOf(9, 0, 17, 0), listOf(day.startHour, day.startMinute, day.endHour, day.endMinute))
        assertEquals(listOf(9, 0, 17, 0), listOf(day.breakStartHour, day.breakStartMinute, day.breakEndHour, day.breakEndMinute))
    }

    @Test
    fun modeByWeekdayOffersModeChipsOnlyOnDaysWithTheirOwnTimes() {
        Ui.launch()
        Ui.click(s(R.string.settings))
        Ui.click(s(R.string.scr_schedule_title))
        Ui.click(s(R.string.scr_auto_mode))
        // The default week: Monday has its own times, Tuesday to Friday take Monday's (and its mode).
        Ui.await(s(R.string.scr_day_mode))
        // Exactly one day-mode label appears on screen.
        assertEquals(1, Ui.texts().count { it == s(R.string.scr_day_mode) })
    }

    @Test
    fun exportClearAllAndImportRestoreSettingAndBreak() {
        io {
            // Seeds a non-default beep count and one record, so the round trip below has something
            // to lose and restore.
            app.settingsDataStore.edit { it[SettingsRepository.BEEP_COUNT_KEY] = 7 }
            StatsRepository(app).recordActivity(ActivityRecord("Squats", 12, System.currentTimeMillis(), LocalDate.now().toString()))
        }
        // The file is deleted first, so its positive length later proves that the export wrote it.
        val file = File(app.cacheDir, "backup.json").apply { delete() }
        // The chosen document: a content URI whose streams are the file
        val uri = Uri.parse("content://unnamed.test/backup.json")
        // Both streams of the URI open the same file, so the import reads exactly what the export
        // wrote.
        shadowOf(app.contentResolver).registerOutputStreamSupplier(uri) { FileOutputStream(file) }
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { FileInputStream(file) }
        // get() returns the activity instance that pick needs in order to answer the picker.
        val activity = Ui.launch().get()
        Ui.click(s(R.string.settings))
        Ui.click(s(R.string.scr_backup_title))
        Ui.click(s(R.string.scr_export))
        pick(activity, uri)
        Ui.await(s(R.string.scr_export_done))
        assertTrue(file.length() > 0)

        Ui.click(s(R.string.navigate_back))
        Ui.click(s(R.string.scr_about_title))
        Ui.click(s(R.string.scr_clear_all))
        Ui.click(s(R.string.clear_data_confirm))
        // All data is gone, the introduction shows again: go through it.
        Ui.until("cleared") { stored(SettingsRepository.BEEP_COUNT_KEY) == null && records().isEmpty() }
        // The introduction takes three Next clicks before Done.
        repeat(3) { Ui.click(s(R.string.root_next)) }
        Ui.click(s(R.string.done))

        Ui.click(s(R.string.settings))
        Ui.click(s(R.string.scr_backup_title))
        Ui.click(s(R.string.scr_import))
        pick(activity, uri)
        Ui.await(s(R.string.scr_import_done))
        // The import brings back both the setting and the break record that clear-all had removed.
        assertEquals(7, stored(SettingsRepository.BEEP_COUNT_KEY))
        assertEquals(listOf("Squats"), records().map { it.type })
    }

    @Test
    fun resetStatsEmptiesTheStatisticsScreen() {
        // The stats screen is opened once with data, then the statistics are reset from the about
        // screen. Two back steps lead from about through settings to the main screen, where the
        // stats screen must now show its empty text.
        io { StatsRepository(app).recordActivity(ActivityRecord("Squats", 12, System.currentTimeMillis(), LocalDate.now().toString())) }
        Ui.launch()
        Ui.click(s(R.string.stats_title))
        Ui.await(s(R.string.stats_overview))
        Ui.click(s(R.string.navigate_back))

        Ui.click(s(R.string.settings))
        Ui.click(s(R.string.scr_about_title))
        Ui.click(s(R.string.scr_reset_stats))
        Ui.click(s(R.string.reset))
        Ui.until("stats cleared") { records().isEmpty() }
        Ui.click(s(R.string.navigate_back))
        Ui.click(s(R.string.navigate_back))
        Ui.click(s(R.string.stats_title))
        Ui.await(s(R.string.stats_empty))
    }
}
