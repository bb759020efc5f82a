/*
 * Decides where the current time falls in the day's work hours and break window, and arms the
 * alarm that sends a broadcast to WorkScheduleReceiver at the next work-day start. resolve
 * compares minutes since midnight with the plan's windows. scheduleWorkAlarms searches forward for
 * the first active day whose start is still ahead. restoreWorkAlarms reads the schedule switch and
 * week plan from settings before calling it; applySchedule calls it directly with a new plan.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import de.velrotix.officebreak.service.WorkScheduleReceiver
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first

/** Where "now" lies in today's work plan. */
sealed interface TimeState

/** Inside work hours (or no plan): the timer counts. */
data object IdleTimeState : TimeState

/** Inside the lunch/break window: the timer pauses. */
data object BreakTimeState : TimeState

/** Outside work hours: the timer ends. */
data object OutsideWorkTimeState : TimeState

object TimeStateResolver {
    fun resolve(now: LocalTime, plan: DayPlan?): TimeState {
        if (plan == null) return IdleTimeState
        val minute = now.hour * 60 + now.minute
        val start = plan.startHour * 60 + plan.startMinute
        val end = plan.endHour * 60 + plan.endMinute
        // Equal start and end turn the work-hours check off. Example: 9:00 to 17:00 gives 540 and
        // 1020, and at 17:00 (1020) the end is exclusive, so the time is outside. For 22:00 to
        // 6:00 (1320, 360), 0:30 (30) counts as inside through the minute < end branch.
        if (start != end && !inWindow(minute, start, end)) return OutsideWorkTimeState
        val breakStart = plan.breakStartHour * 60 + plan.breakStartMinute
        val breakEnd = plan.breakEndHour * 60 + plan.breakEndMinute
        // The break is checked only inside work hours: with a 12:00 to 13:00 break (720 to 780),
        // 12:30 (750) gives BreakTimeState; equal break start and end mean no break.
        if (breakStart != breakEnd && inWindow(minute, breakStart, breakEnd)) return BreakTimeState
        return IdleTimeState
    }

    /** Windows whose end lies before their start run across midnight. */
    private fun inWindow(minute: Int, start: Int, end: Int): Boolean =
        if (start < end) minute in start until end else minute >= start || minute < end

    /** Arms the alarm for the next start of an active work day (request code 1001, WorkScheduleReceiver). */
    fun scheduleWorkAlarms(context: Context, plans: List<DayPlan>) {
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent for request code 1001 before
        // making a new one, so only one work-alarm intent exists at a time.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            1001,
            Intent().setComponent(ComponentName(context, WorkScheduleReceiver::class.java))
                .setPackage(context.packageName),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val now = LocalDateTime.now()
        // Offsets 0 to 7 cover today and the next seven dates, so today's weekday is checked again
        // a week ahead once today's start has passed.
        for (offset in 0L..7L) {
            val date = LocalDate.now().plusDays(offset)
            // ordinal runs from Monday = 0 to Sunday = 6; a date with no active day is skipped.
            val day = WeekScheduleUtils.findActiveDay(date.dayOfWeek.ordinal, plans) ?: continue
            val start = date.atTime(day.startHour, day.startMinute)
            // A start at or before now is skipped, so no alarm is set in the past. Example: on
            // Friday at 18:00, with plans active Monday to Friday starting at 8:00, Friday is
            // skipped and the next Monday at 8:00 is armed.
            if (!start.isAfter(now)) continue
            // The local start is converted to epoch milliseconds in the system zone, the time base
            // RTC_WAKEUP uses.
            val triggerAt = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // Before API 31, exact alarms need no permission. From 31 on, without the exact-alarm
            // grant, the inexact call is used and the system may deliver the alarm late.
            if (Build.VERSION.SDK_INT < 31 || manager.canScheduleExactAlarms()) {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } else {
                manager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
            // Only the first future start is armed; if no date in the range has one, the loop ends
            // without setting an alarm.
            return
        }
    }

    /** Re-arms the work-day alarm after the week plan changed. */
    fun applySchedule(app: Application, plans: List<DayPlan>) {
        scheduleWorkAlarms(app, plans)
    }

    /** Arms the alarm from the stored plan when the work schedule is on (start-up, reboot, alarm). */
    suspend fun restoreWorkAlarms(context: Context) {
        val settings = SettingsRepository(context)
        // When the work schedule is off, nothing is armed or cancelled here.
        if (settings.workScheduleEnabledFlow.first()) {
            scheduleWorkAlarms(context, settings.weekScheduleFlow.first())
        }
    }
}
