package de.velrotix.officebreak

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import de.velrotix.officebreak.data.ExerciseMode
import de.velrotix.officebreak.service.TimerService
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import unnamed.ActivityRecord
import unnamed.ExerciseDefaults
import unnamed.IconHelper
import unnamed.ServiceLauncher
import unnamed.SettingsRepository
import unnamed.StatsRepository

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val settings = SettingsRepository(app)
    private val stats = StatsRepository(app)
    private val services = mutableListOf<ServiceController<TimerService>>()

    @Before
    fun reset() {
        Ui.onIo {
            settings.clearAll()
            stats.clearStats()
        }
        ServiceLauncher(app).stop()
        shadowOf(app).clearStartedServices()
    }

    @After
    fun stopServices() {
        services.forEach { it.destroy() }
        ServiceLauncher(app).stop()
        Ui.finish()
    }

    private fun string(id: Int, vararg args: Any) = app.getString(id, *args)

    private fun launch(onboarded: Boolean = true) {
        Ui.onIo { settings.setOnboardingCompleted(onboarded) }
        Ui.launch()
    }

    /** Runs TimerService on the intent the app sent, as the system would. */
    private fun runService(intent: Intent) {
        services += Robolectric.buildService(TimerService::class.java, intent).create().startCommand(0, 1)
    }

    private fun startedServices(): List<Intent> = generateSequence { shadowOf(app).nextStartedService }.toList()

    private fun startFromIdleScreen(): Intent {
        Ui.click(string(R.string.action_start))
        val intent = startedServices().single()
        assertEquals(TimerService.ACTION_START, intent.action)
        runService(intent)
        Ui.await(string(R.string.stop_timer))
        return intent
    }

    @Test
    fun firstStartShowsTheWizardAndFinishingShowsTheTimerScreen() {
        launch(onboarded = false)
        Ui.await(string(R.string.root_step, 1, 4))
        repeat(3) { Ui.click(string(R.string.root_next)) }
        Ui.await(string(R.string.root_step, 4, 4))
        Ui.click(string(R.string.done))
        Ui.await(string(R.string.action_start))
        assertEquals(true, Ui.onIo { settings.onboardingCompletedFlow.first() })
    }

    @Test
    fun startOnTheIdleScreenStartsTheServiceAndShowsTheRunningTimer() {
        launch()
        val intent = startFromIdleScreen()
        assertEquals(30 * 60L, intent.getLongExtra("duration_seconds", 0))
        assertFalse(Ui.shows(string(R.string.action_start)))
    }

    @Test
    fun stopWithConfirmationStopsTheServiceAndReturnsToIdle() {
        launch()
        startFromIdleScreen()
        Ui.click(string(R.string.stop_timer))
        Ui.await(string(R.string.session_stop_title))
        Ui.click(string(R.string.session_stop))
        assertEquals(TimerService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        services.forEach { it.destroy() }
        services.clear()
        Ui.await(string(R.string.action_start))
        assertFalse(Ui.shows(string(R.string.stop_timer)))
    }

    @Test
    fun anExpiredTimerShowsTheBreakAndDoneRecordsItAndStartsTheNextInterval() {
        Ui.onIo { settings.setExerciseMode(ExerciseMode.OFFICE) }
        launch()
        val office = Ui.onIo { settings.exercisesFlow.first() }.filter { it.enabled }
        runService(Intent(app, TimerService::class.java).setAction(TimerService.ACTION_START).putExtra("duration_seconds", 1L))
        Ui.await(string(R.string.root_break_title))
        val shown = office.single { e -> Ui.shows(e.definition?.let { IconHelper.forKey(app, it) } ?: e.name) }
        assertTrue(Ui.shows(string(R.string.root_break_reps, 10)))
        shadowOf(app).clearStartedServices()

        Ui.click(string(R.string.exercise_done))
        Ui.until("break recorded") { Ui.onIo { stats.recordsFlow.first() }.isNotEmpty() }
        val record = Ui.onIo { stats.recordsFlow.first() }.single()
        assertEquals(shown.id, record.type)
        assertEquals(10, record.amount)
        Ui.until("next interval started") { startedServices().any { it.action == TimerService.ACTION_RESTART } }
        Ui.until("break screen closed") { !Ui.shows(string(R.string.root_break_title)) }
    }

    @Test
    fun aBreakDoneInGermanShowsUnderItsGermanNameInTheStatistics() {
        Ui.onIo { settings.setExerciseMode(ExerciseMode.OFFICE); settings.setLanguage("de") }
        launch()
        val german = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale.GERMAN) })
        runService(Intent(app, TimerService::class.java).setAction(TimerService.ACTION_START).putExtra("duration_seconds", 1L))
        Ui.await(german.getString(R.string.exercise_done))
        val name = ExerciseDefaults.selectedNames.getValue(ExerciseMode.OFFICE).map { IconHelper.forKey(german, it) }.single(Ui::shows)
        Ui.click(german.getString(R.string.exercise_done))
        Ui.until("break recorded") { Ui.onIo { stats.recordsFlow.first() }.isNotEmpty() }
        Ui.click(german.getString(R.string.stats_title))
        Ui.await(german.getString(R.string.stats_overview))
        assertTrue(Ui.shows(name))
    }

    @Test
    fun theStatisticsScreenShowsItsEmptyStateWithoutBreaks() {
        launch()
        Ui.click(string(R.string.stats_title))
        Ui.await(string(R.string.stats_empty))
    }

    @Test
    fun theStatisticsScreenShowsRecordedBreaks() {
        val today = LocalDate.now()
        Ui.onIo {
            stats.recordActivity(ActivityRecord("exercise_squats", 12, System.currentTimeMillis(), today.toString()))
        }
        launch()
        Ui.click(string(R.string.stats_title))
        Ui.await(string(R.string.stats_overview))
        assertTrue(Ui.shows(IconHelper.forKey(app, "exercise_squats")))
        assertTrue(Ui.shows(string(R.string.stats_all_entry, 1, 12)))
        assertFalse(Ui.shows(string(R.string.stats_empty)))
    }

    @Test
    fun aStoredGermanLanguageShowsGermanTexts() {
        Ui.onIo { settings.setLanguage("de") }
        launch()
        val german = app.createConfigurationContext(Configuration(app.resources.configuration).apply { setLocale(Locale.GERMAN) })
        Ui.await(german.getString(R.string.settings))
        assertFalse(Ui.shows(app.getString(R.string.settings)))
    }
}
