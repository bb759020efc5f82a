/*
 * Ties a view and its text input service to a parent scope, whose coroutine context it reuses as
 * its own. It starts text input sessions in a child coroutineScope that shares sessionRef.
 */
package unnamed

import android.view.View
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class ViewBoundScope(val view: View, val textInputService: TextInputService, val parentScope: CoroutineScope) : CoroutineScope {
    /**
     * Starts as null and is handed to the session block on every start.
     */
    val sessionRef: AtomicReference<Job?> = AtomicReference<Job?>(null)
    override val coroutineContext: CoroutineContext
        get() = parentScope.coroutineContext

    /**
     * Declared to return Nothing, so it can only end by throwing, including through cancellation.
     */
    suspend fun startSession(request: TextInputSession): Nothing {
        val initializer = SessionInitializer(request)
        val body = SessionBody(this)
        coroutineScope(SessionScopeBlock(initializer, sessionRef, body))
    }
}
