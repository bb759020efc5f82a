package unnamed

import android.app.Application
import android.net.Uri
import android.util.Log
import de.velrotix.officebreak.R
import de.velrotix.officebreak.data.ExerciseMode
import de.velrotix.officebreak.widget.WidgetUpdater
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** Start buttons of the timer screen: 6 = start the timer, 7 = start anyway past work hours, ignoring the schedule. */
class ViewModelAction(private val viewModel: TimerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = if (kind == 6) viewModel.startTimer() else viewModel.startAnyway()
}

/** Bound references viewModel::setRepsMin (kind 0), ::setRepsMax (1) and ::setRepsLinked (2). */
class RepsFunctionReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val viewModel = boundReceiver as TimerViewModel
        when (kind) {
            0 -> viewModel.setRepsMin((value as Number).toInt())
            1 -> viewModel.setRepsMax((value as Number).toInt())
            else -> viewModel.setRepsLinked(value as Boolean)
        }
        return Unit
    }
}

/** The view model's int coroutines: 0 beep count, 1 beep volume, 2 hours, 3 minutes, 4 reps max, 5 toggle and 6 remove the exercise at [value]. */
class IntSettingTask(completion: Continuation<*>?, private val viewModel: TimerViewModel, private val value: Int, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    constructor(completion: Continuation<*>?, index: Int, viewModel: TimerViewModel) : this(completion, viewModel, index, 6)

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settingsRepository
        try {
            when (kind) {
                0 -> settings.setBeepCount(value)
                1 -> settings.setBeepVolume(value)
                2 -> settings.setTimerHours(value)
                3 -> settings.setTimerMinutes(value)
                4 -> {
                    // Mirrors setRepsMin: linked reps move together, else the minimum follows down.
                    val clamped = value.coerceIn(1, 50)
                    settings.setRepsMax(clamped)
                    if (viewModel.repsLinked.value || clamped < viewModel.repsMin.value) settings.setRepsMin(clamped)
                }
                else -> {
                    val list = settings.exercisesFlow.first().toMutableList()
                    if (value !in list.indices) return
                    if (kind == 5) list[value] = list[value].copy(enabled = !list[value].enabled) else list.removeAt(value)
                    settings.saveExercisesForMode(settings.exerciseModeFlow.first(), list)
                }
            }
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to update setting $kind", e)
        }
    }
}

/** Adds [name] (already trimmed and cut) to the current mode's list; a name already there sets the add error. */
class AddExerciseTask(completion: Continuation<*>?, private val viewModel: TimerViewModel, private val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val settings = viewModel.settingsRepository
        try {
            val list = settings.exercisesFlow.first()
            if (list.any { it.name.trim().equals(name, ignoreCase = true) }) {
                viewModel.addExerciseError.value = R.string.vm_exercise_exists
                return
            }
            viewModel.addExerciseError.value = null
            settings.saveExercisesForMode(settings.exerciseModeFlow.first(), list + Exercise(name, true, null))
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to add exercise", e)
        }
    }
}

/** Writes the backup (settings and statistics) to the chosen document; the result goes to `events`. */
class ExportTask(private val application: Application, private val viewModel: TimerViewModel, private val uri: Uri) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val text = viewModel.settingsBackup.exportData()
            val stream = application.contentResolver.openOutputStream(uri, "wt") ?: throw Exception("Could not open file for writing")
            stream.use { it.write(text.toByteArray(Charsets.UTF_8)) }
            viewModel.events.value = UiEvent.Success
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to export data", e)
            viewModel.events.value = UiEvent.Error(application.getString(R.string.backup_export_failed))
        }
    }
}

/** One-shot results for the screens (import / export). */
sealed interface UiEvent {
    data class Error(val message: String) : UiEvent
    data object Success : UiEvent
}

// Suspend calls in the `f(args, this)` shape of SuspendTask / CapturedSuspendTask.
@Suppress("UNCHECKED_CAST")
fun SettingsRepository.setUsedExerciseNames(names: Set<*>, cont: Continuation<*>): Any? = suspendCall(cont) { setUsedExerciseNames(names as Set<String>) }
fun SettingsRepository.setLastPickedName(name: String?, cont: Continuation<*>): Any? = suspendCall(cont) { setLastPickedName(name) }
fun SettingsRepository.setCustomSoundUri(uri: String?, cont: Continuation<*>): Any? = suspendCall(cont) { setCustomSoundUri(uri) }
fun SettingsRepository.setExerciseMode(mode: ExerciseMode, cont: Continuation<*>): Any? = suspendCall(cont) { setExerciseMode(mode) }
fun SettingsRepository.setModeOverride(mode: ExerciseMode, cont: Continuation<*>): Any? = suspendCall(cont) { setModeOverride(mode) }
fun SettingsBackup.importData(text: String, cont: Continuation<*>): Any? = suspendCall(cont) { importData(text) }
fun WidgetUpdater.requestUpdate(context: Application, cont: Continuation<*>): Any? = suspendCall(cont) { requestUpdate(context) }
