package de.velrotix.officebreak.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.ServiceLauncher
import unnamed.SettingsRepository
import unnamed.TimeStateResolver
import unnamed.WeekScheduleUtils

/** Work-day alarm (request code 1001): starts the timer with the stored interval and arms the next work day. */
class WorkScheduleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val settings = SettingsRepository(context)
                if (settings.workScheduleEnabledFlow.first()) {
                    val plans = settings.weekScheduleFlow.first()
                    val duration = settings.timerHoursFlow.first() * 3600L + settings.timerMinutesFlow.first() * 60L
                    if (duration > 0 && WeekScheduleUtils.findActiveDay(LocalDate.now().dayOfWeek.ordinal, plans) != null) {
                        ServiceLauncher(context).start(duration, settings.languageFlow.first(), false)
                    }
                    TimeStateResolver.scheduleWorkAlarms(context, plans)
                }
            } finally {
                pendingResult.finish()
            }
        }
    }
}
