/*
 * Applies one settings change from a TimerViewModel as a suspend function of a CoroutineScope,
 * with the change chosen by caseIndex. Cases 0 to 10 each pass enabled to a repository setter and
 * log any exception under the TimerViewModel tag. Case 10 also schedules or cancels the
 * work-schedule alarms once its setting is stored. Any other index copies a text field's selected
 * text to the Android clipboard. The secondary constructors map each argument order onto
 * caseIndex, payload and enabled, and the three-argument one always selects case 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.platform.AndroidClipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import de.velrotix.officebreak.service.WorkScheduleReceiver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Applies one setting toggle of a TimerViewModel (cases 0-10) or copies the selected text (other cases)
class TimerSettingsCoroutine(
    private val caseIndex: Int,
    private val payload: Any,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {

    // The shapes the function references build it with; the completion argument is unused.
    constructor(viewModel: TimerViewModel, enabled: Boolean, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, viewModel, enabled)
    /**
     * caseIndex comes last here, as in the first secondary constructor; only the position of the
     * continuation differs.
     */
    constructor(completion: Continuation<*>?, viewModel: TimerViewModel, enabled: Boolean, caseIndex: Int) : this(caseIndex, viewModel, enabled)
    constructor(completion: Continuation<*>?, enabled: Boolean, viewModel: TimerViewModel) : this(0, viewModel, enabled)

    /**
     * Exceptions thrown inside each try are logged and swallowed, so for cases 0 to 10 the caller
     * sees a failure only when the payload cast fails.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // caseIndex 0-10 require a TimerViewModel payload and any other value requires a TextFieldSelectionManager; each
        // cast sits outside the try, so a wrong payload throws instead of being logged.
        when (caseIndex) {
            0 -> {
                val viewModel = payload as TimerViewModel
                try {
                    // The current mode is passed only when enabling; disabling stores null. It is read
                    // from the store, so a mode written just before is the one kept for today.
                    val mode = if (enabled) viewModel.settingsRepository.exerciseModeFlow.first() else null
                    // The setting is written before applyDayDefaultMode runs; if the read or the
                    // write throws, the catch also skips applyDayDefaultMode.
                    viewModel.settingsRepository.setAutoModeByDay(enabled, mode)
                    if (enabled) {
                        viewModel.applyDayDefaultMode()
                    }
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set auto mode by day enabled", exception)
                }
            }
            // Cases 1 to 5, 8 and 9 all follow this shape: one setter receives enabled, and a
            // case-specific message is logged if it throws.
            1 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setAutoRestart(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set auto restart", exception)
                }
            }
            2 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setCloudBackupEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to toggle cloud backup", exception)
                }
            }
            3 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setDevModeEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to toggle dev mode", exception)
                }
            }
            4 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setDynamicIncreaseEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set dynamic increase enabled", exception)
                }
            }
            5 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setKeepScreenOn(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set keep screen on", exception)
                }
            }
            6 -> {
                val viewModel = payload as TimerViewModel
                try {
                    // If this setter throws, the catch also skips copying the reps minimum, so the
                    // reps maximum stays as it was.
                    viewModel.settingsRepository.setRepsLinked(enabled)
                    if (enabled) {
                        // Only when linking, the stored reps minimum becomes the reps maximum, as
                        // setRepsMin does for linked reps.
                        val repsMin = viewModel.settingsRepository.repsMinFlow.first()
                        viewModel.settingsRepository.setRepsMax(repsMin)
                    }
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set reps linked", exception)
                }
            }
            7 -> {
                val viewModel = payload as TimerViewModel
                try {
                    // This toggle goes to statsRepository, not settingsRepository.
                    viewModel.statsRepository.setTrackingEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set tracking enabled", exception)
                }
            }
            8 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setTtsEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set TTS enabled", exception)
                }
            }
            9 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setVibrationEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set vibration enabled", exception)
                }
            }
            10 -> {
                val viewModel = payload as TimerViewModel
                try {
                    viewModel.settingsRepository.setWorkScheduleEnabled(enabled)
                } catch (exception: Exception) {
                    Log.e("TimerViewModel", "Failed to set work schedule enabled", exception)
                    // Exiting early here means alarms are neither scheduled nor cancelled when the
                    // setting could not be stored.
                    return Unit
                }
                // The application is the Context for both scheduling and cancelling alarms.
                val context = viewModel.application
                try {
                    if (enabled) {
                        // The week schedule is read once from the store, and scheduleWorkAlarms
                        // receives it together with the context.
                        val plans = viewModel.settingsRepository.weekScheduleFlow.first()
                        TimeStateResolver.scheduleWorkAlarms(context, plans)
                    } else {
                        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        // AlarmManager.cancel removes only alarms whose PendingIntent matches this
                        // one: request code 1001 and an Intent equal under filterEquals, here the
                        // explicit receiver component and package. FLAG_IMMUTABLE meets the
                        // Android 12 rule that every PendingIntent must declare its mutability.
                        val pendingIntent = PendingIntent.getBroadcast(
                            context,
                            1001,
                            Intent().setComponent(ComponentName(context, WorkScheduleReceiver::class.java))
                                .setPackage(context.packageName),
                            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                        manager.cancel(pendingIntent)
                    }
                } catch (exception: Exception) {
                    // The setter's message is reused when scheduling or cancelling throws, even
                    // though the setting itself is already stored at this point.
                    Log.e("TimerViewModel", "Failed to set work schedule enabled", exception)
                }
            }
            else -> {
                // Here enabled only decides whether the selection collapses after the text is
                // taken; the text is copied either way.
                val fieldManager = payload as TextFieldSelectionManager
                var text: AnnotatedString? = null
                // A collapsed selection selects nothing, so text stays null and the clipboard is
                // left untouched.
                if (!fieldManager.value.selection.collapsed) {
                    text = fieldManager.value.getSelectedText()
                    // Collapse the selection to its end after taking the text
                    if (enabled) {
                        // Example: a selection of 3..8, or the reversed 8..3, both give max 8, so
                        // the cursor lands at 8, just after the selected characters.
                        val end = fieldManager.value.selection.max
                        val value = TextFieldValue(fieldManager.value.annotatedString, TextRange(end, end))
                        // The annotated string is kept unchanged and only the selection differs;
                        // the new value reaches the field through its onValueChange callback.
                        fieldManager.onValueChange.invoke(value)
                        // When state is null, only the value change above takes effect.
                        fieldManager.state?.handleState = HandleState.None
                    }
                }
                if (text != null) {
                    val clipboard = fieldManager.clipboard
                    // With no clipboard, the selected text is dropped without any log entry.
                    if (clipboard != null) {
                        // The next line asserts the entry non-null and casts the clipboard to
                        // AndroidClipboard, so a null entry or another clipboard type throws out
                        // of invoke.
                        val entry = text.toClipEntry()
                        (clipboard as AndroidClipboard).nativeClipboard.setPrimaryClip(entry!!.clipData)
                    }
                }
            }
        }
        // Every path reaches this line except a case 10 setter failure, which returns earlier.
        return Unit
    }
}
