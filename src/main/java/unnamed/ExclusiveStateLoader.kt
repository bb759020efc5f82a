package unnamed

import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

// Serves one request at a time; the pending request is exposed through [state] until it is resumed
class ExclusiveStateLoader {
    val mutex = Mutex()
    val state = mutableStateOf<SnackbarDataImpl?>(null)

    suspend fun runExclusive(request: SnackbarVisuals): Any? {
        mutex.lock()
        return try {
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    state.value = SnackbarDataImpl(request, continuation)
                }
            } finally {
                // Cleared on resume and on cancellation alike, before the outer finally, so state
                // never outlives its request.
                state.value = null
            }
        } finally {
            mutex.unlock(null)
        }
    }
}
