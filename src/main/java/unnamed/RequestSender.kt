/*
 * Sends one Glance session request built from the payload, using the suppressed annotation to
 * reach the internal AppWidgetSession request types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import androidx.glance.appwidget.AppWidgetSession

private class RequestSender {
    /**
     * kind records which constructor ran: 0 for a Bundle, 1 for a String.
     */
    val payload: Any; val kind: Int
    constructor(payload: Bundle) { this.payload = payload; kind = 0 }
    constructor(payload: String) { this.payload = payload; kind = 1 }
    suspend fun send(session: GlanceSession) {
        when (kind) {
            // Any kind other than 0 is treated as a String and run as a lambda request.
            0 -> session.request(AppWidgetSession.UpdateAppWidgetOptions(newOptions = payload as Bundle))
            else -> session.request(AppWidgetSession.RunLambda(payload as String))
        }
    }
}
