package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ReminderStateUpdater(

    private val repository: Repository,
    private val timestamp: Timestamp,
    private val stateHolder: TimestampHolder,
    private val flow: MutableFlowState<Boolean>,
    private val context: Context,
    private val provider: Provider<SettingsData>,
    private val delayer: Delayer,
    private val delayConfig: DelayConfig,
    private val scope: CoroutineScope
) {
    suspend fun onAction(action: SyncAction) {
        // Matched by ordinal: only 0 and 4 act; other actions do nothing.
        when (action.ordinal) {
            0 -> {
                FlowUtils.cancelAll(scope, null)
            }

            4 -> {
                // Settings are reapplied only when the timestamp passed the stored one or the flag
                // is still false; both branches store the timestamp.
                if (timestamp.millis > stateHolder.value || !flow.value) {
                    val settings = provider.get()
                    val changed = repository.applySettings(context, settings)
                    // The flag turns true only after an actual change, and the delay runs after
                    // that emit.
                    if (!flow.value && changed) {
                        flow.emit(true)
                        delayer.delay(delayConfig.millis)
                    }
                    stateHolder.value = timestamp.millis
                } else {
                    stateHolder.value = timestamp.millis
                }
            }

            else -> {}
        }
    }
}
