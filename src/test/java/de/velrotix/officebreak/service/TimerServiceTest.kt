/*
 * Runs the timer foreground service under Robolectric and checks what it publishes: the foreground
 * and status notifications, the shared SessionState flows, the expiry alert with sound and
 * vibration, and the alarms that the work schedule arms. Each test first clears the settings store
 * and stops any running service, then starts the service with a built start intent or a broadcast.
 * It then polls with until while advancing the main looper, because the service and the stores
 * work asynchronously. storeWeek writes a seven-day plan relative to the current clock, so that
 * "now" falls inside or outside the work and lunch windows as each test needs.
 */
package de.velrotix.officebreak.service

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import unnamed.DayPlan
import unnamed.IdleEvent
import unnamed.ExpiredEvent
import unnamed.PausedEvent
import unnamed.ServiceLauncher
import unnamed.SessionState
import unnamed.SettingsRepository
import unnamed.TickEvent
import unnamed.TimerViewModel
import unnamed.WorkEndedEvent

@RunWith(RobolectricTestRunner::class)
class TimerServiceTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Both are getters, so every access builds a fresh SettingsRepository and re-reads the shadow
     * AlarmManager for the same application.
     */
    private val settings get() = SettingsRepository(app)
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun reset() {
        runBlocking { settings.clearAll() }
        ServiceLauncher(app).stop()
        // Started-service records are cleared after the stop call, so no intent recorded up to
        // here, including one from that call, shows up as a test's next started service.
        shadowOf(app).clearStartedServices()
    }

    /** Lets queued view-model store writes finish on the main looper before the next test edits the store. */
    @After
    fun settle() {
        // Ten rounds of 50 ms looper time and 10 ms real sleep give about 500 ms of fake time and
        // 100 ms of wall time to drain pending work.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun until(condition: () -> Boolean) {
        // Polls up to 600 times, advancing the looper by 100 ms and sleeping 5 ms each time, which
        // is about 60 s of looper time and 3 s of wall time before failing. The real sleep lets
        // coroutines on other threads progress.
        repeat(600) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        fail("condition not reached")
    }

    /**
     * Runs create and then onStartCommand with flags 0 and start id 1, and returns the instance
     * for shadow checks; language "en" makes the notification texts match the English strings
     * asserted below.
     */
    private fun start(seconds: Long): TimerService {
        val intent = Intent(app, TimerService::class.java).setAction(TimerService.ACTION_START)
            .putExtra("duration_seconds", seconds).putExtra("language", "en").putExtra("freestyle", false)
        return Robolectric.buildService(TimerService::class.java, intent).create().startCommand(0, 1).get()
    }

    /**
     * A missing notification or text gives the string "null", because toString on a null receiver
     * returns that, so comparisons fail instead of throwing.
     */
    private fun text(notification: Notification?) = notification?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString()

    private fun notification(id: Int) = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(id)

    /** Every day of the week: work from [workFrom] to [workTo] minutes after now, lunch from [lunchFrom] to [lunchTo]. */
    private fun storeWeek(workFrom: Int, workTo: Int, lunchFrom: Int = 0, lunchTo: Int = 0) {
        // Minutes since midnight; at() wraps with floorMod into 0..1439. For example, at 01:00
        // (60) an offset of -180 gives floorMod(-120, 1440) = 1320, which is 22:00. With the
        // default lunch of 0 to 0, the lunch starts and ends at the current minute.
        val now = LocalTime.now().let { it.hour * 60 + it.minute }
        fun at(offset: Int) = Math.floorMod(now + offset, 1440)
        val day = DayPlan(
            enabled = true, usesPreviousTimes = false,
            startHour = at(workFrom) / 60, startMinute = at(workFrom) % 60, endHour = at(workTo) / 60, endMinute = at(workTo) % 60,
            breakStartHour = at(lunchFrom) / 60, breakStartMinute = at(lunchFrom) % 60,
            breakEndHour = at(lunchTo) / 60, breakEndMinute = at(lunchTo) % 60
        )
        runBlocking {
            // The same plan goes on all seven days, so the result does not depend on the weekday.
            settings.setWeekSchedule(List(7) { day })
            settings.setWorkScheduleEnabled(true)
        }
    }

    @Test
    fun startRunsInForegroundAndCountsDown() {
        val service = start(3)
        // The remaining time is shown as mm:ss, so 3 seconds is 00:03.
        assertEquals("Next break in 00:03", text(shadowOf(service).lastForegroundNotification))
        // Waiting for tick 2 and then for 00:01 on notification id 1 shows that the status
        // notification is rewritten as the count goes down.
        until { (SessionState.serviceState.value as? TickEvent)?.current == 2L }
        until { text(notification(1)) == "Next break in 00:01" }
    }

    @Test
    fun lunchWindowPausesTheCount() {
        // Work runs from three hours ago to three hours ahead and lunch from one hour ago to one
        // hour ahead, so now is inside the lunch window; the 600 s timer cannot expire during the
        // wait.
        storeWeek(-180, 180, -60, 60)
        start(600)
        until { text(notification(1)) == "Timer paused during your break window" }
        assertTrue(SessionState.serviceState.value is PausedEvent)
    }

    @Test
    fun outsideWorkHoursEndsTheTimer() {
        // Work starts in an hour, so now is outside work hours and the service has to stop itself,
        // leave the foreground and publish WorkEndedEvent.
        storeWeek(60, 120)
        val service = start(600)
        until { shadowOf(service).isStoppedBySelf }
        assertEquals(WorkEndedEvent, SessionState.serviceState.value)
        assertTrue(shadowOf(service).isForegroundStopped)
    }

    @Test
    fun expiryPostsAlertBeepsAndVibrates() {
        var written = 0
        // Counts the bytes written to any AudioTrack, so a positive total shows that the beep was
        // played.
        ShadowAudioTrack.addAudioDataListener { _, data, _ -> written += data.size }
        start(1)
        until { shadowOf(app.getSystemService(android.os.Vibrator::class.java)).isVibrating }
        assertEquals(ExpiredEvent, SessionState.serviceState.value)
        assertTrue(SessionState.breakState.value)
        // The alert uses id 2, apart from the status notification's id 1, and carries a
        // full-screen intent.
        val alert = notification(2)
        assertEquals("timer_alert_channel", alert.channelId)
        assertNotNull(alert.fullScreenIntent)
        assertTrue(written > 0)
    }

    @Test
    fun stopEndsTheService() {
        start(60)
        // Waits for the first tick so the service is running; the IdleEvent check follows the stop
        // call directly, without polling.
        until { SessionState.serviceState.value is TickEvent }
        ServiceLauncher(app).stop()
        assertEquals(ComponentName(app, TimerService::class.java), shadowOf(app).nextStoppedService.component)
        assertEquals(IdleEvent, SessionState.serviceState.value)
    }

    @Test
    fun workScheduleSwitchArmsAndCancelsTheAlarm() {
        // Enabling the schedule must arm an alarm whose PendingIntent targets WorkScheduleReceiver
        // with request code 1001; disabling it must remove that alarm again.
        val viewModel = TimerViewModel(app, SavedStateHandle())
        viewModel.setWorkScheduleEnabled(true)
        until { alarms.scheduledAlarms.isNotEmpty() }
        val operation = shadowOf(alarms.scheduledAlarms.first().operation)
        assertEquals(1001, operation.requestCode)
        assertEquals(ComponentName(app, WorkScheduleReceiver::class.java), operation.savedIntent.component)
        viewModel.setWorkScheduleEnabled(false)
        until { alarms.scheduledAlarms.isEmpty() }
    }

    @Test
    fun alarmBroadcastStartsTheTimer() {
        // Work began an hour ago and ends ten hours ahead, so the broadcast arrives during work
        // hours; 1 h 0 min must reach the service as 3600 seconds, and the next alarm is armed
        // afterwards.
        storeWeek(-60, 600)
        runBlocking { settings.setTimerHours(1); settings.setTimerMinutes(0) }
        app.sendBroadcast(Intent().setComponent(ComponentName(app, WorkScheduleReceiver::class.java)))
        until { shadowOf(app).peekNextStartedService() != null }
        val started = shadowOf(app).nextStartedService
        assertEquals(TimerService.ACTION_START, started.action)
        assertEquals(3600L, started.getLongExtra("duration_seconds", 0))
        until { alarms.scheduledAlarms.isNotEmpty() }
    }

    @Test
    fun bootRearmsTheAlarm() {
        storeWeek(60, 600)
        // Both this value and storeWeek's plan come from the current minute with the seconds
        // dropped, so the boot receiver must schedule exactly that epoch millisecond in the system
        // zone.
        val workStart = LocalDateTime.now().plusMinutes(60).withSecond(0).withNano(0)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(ComponentName(app, BootReceiver::class.java)))
        until { alarms.scheduledAlarms.any { it.triggerAtMs == workStart.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() } }
    }
}
