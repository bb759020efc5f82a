package de.velrotix.officebreak.widget

import android.app.Application
import android.content.ComponentName
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.preferencesOf
import androidx.glance.ExperimentalGlanceApi
import androidx.glance.GlanceId
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.compose
import de.velrotix.officebreak.MainActivity
import de.velrotix.officebreak.service.TimerService
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityRecord
import unnamed.SettingsRepository
import unnamed.StatsRepository

@OptIn(ExperimentalGlanceApi::class)
@RunWith(RobolectricTestRunner::class)
class OfficeBreakWidgetTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        runBlocking {
            SettingsRepository(app).clearAll()
            StatsRepository(app).clearStats()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun render(height: Int, state: Any? = null): List<String> = runBlocking {
        val views = OfficeBreakWidget().compose(app, size = DpSize(180.dp, height.dp), state = state)
        texts(views.apply(app, FrameLayout(app)))
    }

    @Test
    fun showsBreaksTodayAndStreak() {
        runBlocking {
            val stats = StatsRepository(app)
            stats.recordActivity(ActivityRecord("squats", 10, System.currentTimeMillis(), LocalDate.now().toString()))
            stats.recordActivity(ActivityRecord("push_ups", 8, System.currentTimeMillis(), LocalDate.now().toString()))
        }
        val shown = render(120)
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "Breaks today", "1", "Streak", "Timer not running", "Start")))
    }

    @Test
    fun showsRemainingTimeWhileRunning() {
        val state = preferencesOf(
            WidgetUpdater.KEY_TIMER_STATUS to "running",
            WidgetUpdater.KEY_TIMER_END_REALTIME to SystemClock.elapsedRealtime() + 90_000L,
            WidgetUpdater.KEY_TIMER_REMAINING_SECONDS to 90L
        )
        assertTrue(render(60, state).contains("Next break in 01:30"))
    }

    private fun startFromWidget() = runBlocking {
        StartTimerAction().onAction(app, object : GlanceId {}, actionParametersOf())
    }

    @Test
    fun startButtonStartsTimerAndOpensApp() {
        runBlocking { SettingsRepository(app).setTimerHours(1); SettingsRepository(app).setTimerMinutes(30) }
        startFromWidget()
        val service = shadowOf(app).nextStartedService
        assertEquals(ComponentName(app, TimerService::class.java), service.component)
        assertEquals(5400L, service.getLongExtra("duration_seconds", 0))
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun zeroIntervalOnlyOpensApp() {
        runBlocking { SettingsRepository(app).setTimerHours(0); SettingsRepository(app).setTimerMinutes(0) }
        startFromWidget()
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)
    }
}
