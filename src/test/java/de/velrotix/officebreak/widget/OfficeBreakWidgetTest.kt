/*
 * Renders the Glance home-screen widget off screen, checks the texts it shows and drives its start
 * action. render composes the widget at a given size with an optional preferences state, applies
 * the RemoteViews to a FrameLayout and collects every TextView text depth-first; tests assert on
 * that flat list. The settings and stats stores are cleared before each test. One test keeps a
 * composition session running to see recomposition after a break, and another binds a real widget
 * id and sends update and boot broadcasts to see the stored timer state reset after a boot.
 */
package de.velrotix.officebreak.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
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
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.compose
import androidx.glance.appwidget.runComposition
import androidx.lifecycle.SavedStateHandle
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import de.velrotix.officebreak.MainActivity
import de.velrotix.officebreak.Ui
import de.velrotix.officebreak.service.BootReceiver
import de.velrotix.officebreak.service.TimerService
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityRecord
import unnamed.SettingsRepository
import unnamed.StatsRepository
import unnamed.TimerViewModel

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

    /**
     * Walks the tree depth-first in child order: a TextView gives its own text, a ViewGroup the
     * texts of its children, and any other view nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The width is fixed at 180 dp and the height picks the layout; tests use 120 dp where the
     * counts and the Start button show, and 60 dp for the remaining-time line. A null state
     * renders without given widget state.
     */
    private fun render(height: Int, state: Any? = null): List<String> = runBlocking {
        val views = OfficeBreakWidget().compose(app, size = DpSize(180.dp, height.dp), state = state)
        texts(views.apply(app, FrameLayout(app)))
    }

    @Test
    fun showsBreaksTodayAndStreak() {
        runBlocking {
            val stats = StatsRepository(app)
            // Two activities recorded today make "Breaks today" 2 and the streak 1.
            stats.recordActivity(ActivityRecord("squats", 10, System.currentTimeMillis(), LocalDate.now().toString()))
            stats.recordActivity(ActivityRecord("push_ups", 8, System.currentTimeMillis(), LocalDate.now().toString()))
        }
        val shown = render(120)
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "Breaks today", "1", "Streak", "Timer not running", "Start")))
    }

    @Test
    fun showsRemainingTimeWhileRunning() {
        // A running status with 90 seconds left, expressed both as an end time on the
        // elapsed-realtime clock and as a remaining count, renders as 01:30.
        val state = preferencesOf(
            WidgetUpdater.KEY_TIMER_STATUS to "running",
            WidgetUpdater.KEY_TIMER_END_REALTIME to SystemClock.elapsedRealtime() + 90_000L,
            WidgetUpdater.KEY_TIMER_REMAINING_SECONDS to 90L
        )
        assertTrue(render(60, state).contains("Next break in 01:30"))
    }

    @Test
    fun anOpenWidgetShowsABreakDoneWhileItIsOpen() {
        // The launcher's widget session stays open while the timer ticks: one composition, recomposed on changes.
        val shown = MutableStateFlow<List<String>>(emptyList())
        // runComposition emits new RemoteViews each time the widget recomposes; they are collected
        // on Default into shown, and the job is cancelled in finally so it cannot outlive the
        // test.
        val session = CoroutineScope(Dispatchers.Default).launch {
            OfficeBreakWidget().runComposition(app, sizes = listOf(DpSize(180.dp, 120.dp))).collect {
                shown.value = texts(it.apply(app, FrameLayout(app)))
            }
        }
        try {
            Ui.until("widget shown") { "Breaks today" in shown.value }
            val viewModel = TimerViewModel(app, SavedStateHandle())
            viewModel.nextExercise()
            // completeBreak is called only after nextExercise has set a current exercise.
            Ui.until("exercise picked") { viewModel.currentExercise.value != null }
            viewModel.completeBreak()
            // Breaks today 1, streak 1
            Ui.until("break shown") { shown.value.count { it == "1" } == 2 }
        } finally {
            session.cancel()
        }
    }

    @Test
    fun afterABootTheWidgetShowsNoRunningTimer() {
        // Glance drives widget updates through WorkManager, so it is initialised here through the
        // androidx startup provider under its standard authority.
        if (!WorkManager.isInitialized()) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        }
        val receiver = ComponentName(app, OfficeBreakWidgetReceiver::class.java)
        // Binds app widget id 7 to the receiver and sends it an update, so that Glance knows the
        // widget and getGlanceIdBy(7) resolves.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(7, AppWidgetProviderInfo().apply { provider = receiver })
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(receiver)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        val id = GlanceAppWidgetManager(app).getGlanceIdBy(7)
        // Composing for that Glance id reads the state stored for widget 7, at the 60 dp height.
        fun content() = runBlocking { texts(OfficeBreakWidget().compose(app, id, size = DpSize(180.dp, 60.dp)).apply(app, FrameLayout(app))) }
        Ui.until("widget placed") { runBlocking { GlanceAppWidgetManager(app).getGlanceIds(OfficeBreakWidget::class.java) }.isNotEmpty() }
        // 550 seconds remaining is shown as 09:10 (9 × 60 + 10).
        runBlocking { WidgetUpdater.requestUpdate(app, "running", 550, 600) }
        assertTrue(content().contains("Next break in 09:10"))

        // After a boot the stored running state no longer matches any service, and the widget has
        // to fall back to idle; the queued work is cancelled afterwards so that it does not reach
        // later tests.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(ComponentName(app, BootReceiver::class.java)))
        Ui.until("timer shown idle") { "Timer not running" in content() }
        WorkManager.getInstance(app).cancelAllWork()
    }

    private fun startFromWidget() = runBlocking {
        // An anonymous GlanceId and empty parameters are enough for the action here.
        StartTimerAction().onAction(app, object : GlanceId {}, actionParametersOf())
    }

    @Test
    fun startButtonStartsTimerAndOpensApp() {
        // 1 h 30 min must reach the service as 5400 seconds, and the app opens as well.
        runBlocking { SettingsRepository(app).setTimerHours(1); SettingsRepository(app).setTimerMinutes(30) }
        startFromWidget()
        val service = shadowOf(app).nextStartedService
        assertEquals(ComponentName(app, TimerService::class.java), service.component)
        assertEquals(5400L, service.getLongExtra("duration_seconds", 0))
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun zeroIntervalOnlyOpensApp() {
        // With a zero interval no service start is recorded, but the app still opens.
        runBlocking { SettingsRepository(app).setTimerHours(0); SettingsRepository(app).setTimerMinutes(0) }
        startFromWidget()
        assertNull(shadowOf(app).nextStartedService)
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)
    }
}
