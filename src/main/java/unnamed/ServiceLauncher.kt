package unnamed

import android.content.Context
import android.content.Intent
import de.velrotix.officebreak.service.TimerService
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The timer service's state as the view model reads it; TimerService writes it. */
object SessionState {
    internal val timerState = MutableStateFlow<TimerState>(IdleEvent)
    internal val breakDue = MutableStateFlow(false)

    val serviceState: StateFlow<TimerState> = timerState

    /** True from the end of an interval until the next interval starts or the timer is stopped. */
    val breakState: StateFlow<Boolean> = breakDue
}

class ServiceLauncher(context: Context) {
    val context: Context = context.applicationContext

    fun start(durationSeconds: Long, language: String, freestyle: Boolean) {
        val intent = Intent(context, TimerService::class.java)
        intent.action = TimerService.ACTION_START
        intent.putExtra("duration_seconds", durationSeconds)
        intent.putExtra("language", language)
        intent.putExtra("freestyle", freestyle)
        context.startForegroundService(intent)
    }

    fun stop() {
        context.stopService(Intent(context, TimerService::class.java))
        SessionState.timerState.value = IdleEvent
        SessionState.breakDue.value = false
        CoroutineScope(Dispatchers.IO).launch { WidgetUpdater.requestUpdate(context, "idle") }
    }
}
