package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

// Serves one request at a time; the pending request is exposed through [state] until it is resumed
class ExclusiveStateLoader {
    val mutex = v61()
    val state = w12.o<q32?>(null)

    suspend fun runExclusive(request: r32): Any? {
        mutex.e()
        return try {
            try {
                suspendCancellableCoroutine<Any?> { continuation ->
                    state.value = q32(request, continuation)
                }
            } finally {
                // Cleared on resume and on cancellation alike, before the outer finally, so state
                // never outlives its request.
                state.value = null
            }
        } finally {
            mutex.h(null)
        }
    }
}
