@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import androidx.compose.runtime.Recomposer
import androidx.glance.EmittableWithChildren
import androidx.glance.session.Session
import androidx.glance.session.TimeoutOptions
import androidx.glance.session.TimerScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

internal class ReminderStateUpdater(

    private val repository: Session,
    private val timestamp: Recomposer,
    private val stateHolder: Ref.LongRef,
    private val flow: MutableStateFlow<Boolean>,
    private val context: Context,
    private val provider: EmittableWithChildren,
    private val delayer: TimerScope,
    private val delayConfig: TimeoutOptions,
    private val scope: CoroutineScope
) {
    suspend fun onAction(action: Recomposer.State) {
        // Matched by ordinal: only 0 and 4 act; other actions do nothing.
        when (action.ordinal) {
            0 -> {
                scope.cancel(null)
            }

            4 -> {
                // Settings are reapplied only when the timestamp passed the stored one or the flag
                // is still false; both branches store the timestamp.
                if (timestamp.changeCount > stateHolder.element || !flow.value) {
                    val settings = provider.copy() as EmittableWithChildren
                    val changed = repository.processEmittableTree(context, settings)
                    // The flag turns true only after an actual change, and the delay runs after
                    // that emit.
                    if (!flow.value && changed) {
                        flow.emit(true)
                        delayer.startTimer(delayConfig.initialTimeout)
                    }
                    stateHolder.element = timestamp.changeCount
                } else {
                    stateHolder.element = timestamp.changeCount
                }
            }

            else -> {}
        }
    }
}
