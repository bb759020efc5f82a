/*
 * Reacts to recomposer state changes for one session: on shutdown it cancels the given coroutine
 * scope, and on idle it may pass a copy of the emittable root to the session for processing. The
 * change count in the shared Ref.LongRef and the uiReady flow keep state across calls and are also
 * visible to the caller. The first processed tree that reports a change sets uiReady to true and
 * starts the timer with the initial timeout.
 */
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

internal class RecomposerStateHandler(

    private val session: Session,
    private val recomposer: Recomposer,
    private val lastChangeCount: Ref.LongRef,
    private val uiReady: MutableStateFlow<Boolean>,
    private val context: Context,
    private val root: EmittableWithChildren,
    private val timer: TimerScope,
    private val timeouts: TimeoutOptions,
    private val scope: CoroutineScope
) {
    suspend fun onStateChanged(state: Recomposer.State) {
        // Only ShutDown and Idle act; other states do nothing.
        when (state) {
            Recomposer.State.ShutDown -> {
                // Cancels the scope with no cause.
                scope.cancel(null)
            }

            Recomposer.State.Idle -> {
                // The tree is processed only when the change count passed the stored one or the flag
                // is still false; both branches store the change count.
                if (recomposer.changeCount > lastChangeCount.element || !uiReady.value) {
                    // The session processes the value returned by root.copy(), not root itself.
                    val tree = root.copy() as EmittableWithChildren
                    val changed = session.processEmittableTree(context, tree)
                    // Because uiReady is checked first, the flag is set and the timer started only
                    // on the first change; later changed trees just refresh the stored count.
                    if (!uiReady.value && changed) {
                        uiReady.emit(true)
                        timer.startTimer(timeouts.initialTimeout)
                    }
                    lastChangeCount.element = recomposer.changeCount
                } else {
                    lastChangeCount.element = recomposer.changeCount
                }
            }

            else -> {}
        }
    }
}
