/*
 * Three suspend blocks that Java code starts with launch or runBlocking. One reads the stored
 * language for the activity's base context. One re-arms the work-day alarm and refreshes the
 * widget when the app starts. One does the same after a reboot and then finishes the receiver's
 * pending broadcast. Each block implements a two-argument function, casts its second argument to a
 * Continuation and passes it with the body to suspendCall.
 */
package unnamed

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first

/*
 * Suspend blocks started from Java (launch / runBlocking): each is a
 * Function2<CoroutineScope, Continuation, Any?>. The completion and kind arguments of the Java calls are unused.
 */

/** MainActivity.attachBaseContext: the stored language, "system" when none is stored. */
class LanguageReader(private val context: Context, kind: Int, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    /**
     * first() takes the flow's first emitted value and then stops collecting, so the language is
     * read once and later changes to the setting are not followed.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = suspendCall(completion as Continuation<*>) {
        SettingsRepository(context).languageFlow.first()
    }
}

/** OfficeBreakApp start: re-arms the work-day alarm (a force-stop drops it) and refreshes the widget. */
class AppInitJob(private val app: Application, completion: Continuation<*>?, kind: Int) : (Any?, Any?) -> Any? {
    /**
     * The alarm is restored before the widget update is requested, both in one block, so an
     * exception from restoreWorkAlarms skips the widget refresh.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? = suspendCall(completion as Continuation<*>) {
        TimeStateResolver.restoreWorkAlarms(app)
        WidgetUpdater.requestUpdate(app)
    }
}

/** BOOT_COMPLETED: re-arms the work-day alarm, shows the widget idle and finishes the broadcast. */
class BootWorkerJob(
    private val context: Context,
    private val pendingResult: BroadcastReceiver.PendingResult,
    completion: Continuation<*>?,
    kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? = suspendCall(completion as Continuation<*>) {
        try {
            TimeStateResolver.restoreWorkAlarms(context)
            // No timer runs after a reboot: the widget's stored timer state is reset to idle.
            WidgetUpdater.requestUpdate(context, "idle")
        } finally {
            // finish() sits in finally so the broadcast is completed even when restoring the alarm
            // or updating the widget throws; an unfinished PendingResult keeps the broadcast open
            // until the system gives up on it.
            pendingResult.finish()
        }
    }
}
