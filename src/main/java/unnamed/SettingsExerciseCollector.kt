/*
 * A flow collector whose emit behaviour is picked by an integer kind, with three untyped slots
 * whose meaning depends on that kind. Kind 0 writes a flag-gated comparison result into a
 * MutableState. Kind 1 drops values until a predicate first returns false and then forwards
 * everything. Kind 2 turns each Preferences snapshot into the exercise list for one mode. Any
 * other kind, including the 3 set by the context constructor, passes the value to
 * withContextUndispatched with the stored context and its thread-context elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import de.velrotix.officebreak.data.ExerciseMode
import java.util.HashSet
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

import kotlinx.serialization.builtins.ListSerializer

class SettingsExerciseCollector : FlowCollector<Any?> {

    /**
     * Every branch of emit casts first, second and third to different types, so the slots passed
     * must match the kind or emit fails with a ClassCastException.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        kind = 3
        first = context
        second = threadContextElements(context)
        third = CapturedSuspendTask(downstream, null, 13)
    }

    /**
     * The slots are stored without checks, so a wrong kind or slot type only shows up when emit
     * runs.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Lookup order is the mode's stored JSON, then the legacy key for HOME_WORKOUT only, then the
     * repository defaults. A decode failure logs a warning and uses the defaults, and a mode with
     * no defaults yields an empty list.
     */
    private fun Preferences.extractList(
        mode: ExerciseMode,
        repo: SettingsRepository,
    ): List<Exercise> {
        val storedJson = this.get(SettingsRepository.exerciseKeyFor(mode))
        val finalList: MutableList<Exercise> = mutableListOf()

        // --- Read the stored JSON list if present ---
        if (storedJson != null) {
            try {
                finalList += repo.json.decodeFromString(
                    ListSerializer(Exercise.serializer()),
                    storedJson
                )
            } catch (e: Exception) {
                android.util.Log.w(
                    "SettingsRepository",
                    "Failed to decode exercises for $mode, using defaults",
                    e
                )
                finalList += repo.exercisesByMode[mode] ?: emptyList()
            }

        } else if (mode == ExerciseMode.HOME_WORKOUT) {
            // --- Legacy migration path ---
            val legacy = this.get(SettingsRepository.EXERCISES_KEY)
            // The legacy key is read only when the mode has no entry of its own, so a stored
            // per-mode list always takes precedence.
            if (legacy != null) {
                try {
                    finalList += repo.json.decodeFromString(
                        ListSerializer(Exercise.serializer()),
                        legacy
                    )
                } catch (e: Exception) {
                    android.util.Log.w(
                        "SettingsRepository",
                        "Failed to decode legacy exercises",
                        e
                    )
                    finalList += repo.exercisesByMode[mode] ?: emptyList()
                }
            } else {
                finalList += repo.exercisesByMode[mode] ?: emptyList()
            }

        } else {
            // No stored data: fall back to the default list
            finalList += repo.exercisesByMode[mode] ?: emptyList()
        }

        // --- Re-attach definitions based on name ---
        val withDefs = finalList.map { exercise ->
            if (exercise.definition != null) exercise
            else {
                // The lookup uses the exact name, and exercises with no matching entry keep a null
                // definition.
                val definition = SettingsRepository.exerciseDefinitionsByName[exercise.name]
                if (definition != null) exercise.copy(definition = definition) else exercise
            }
        }
        // HashSet.add returns false for a repeat, so only the first exercise per trimmed,
        // lower-cased name is kept; "Squat" followed by " squat " keeps just "Squat".
        val seenNames = HashSet<String>()
        val dedupedList = withDefs.filter { exercise ->
            val key = exercise.name.trim().lowercase()
            seenNames.add(key)
        }

        return dedupedList
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Mirrors the flag into the state, evaluating the comparison only while enabled
                val enabled = value as Boolean
                val input = second as PairedInput
                (first as MutableState<Any?>).value =
                    if (enabled) ((third as State<Any?>).value as (Any?, Any?) -> Boolean)(input.current(), input.pending.value)
                    else false
            }
            1 -> {
                // Skips values until the predicate first fails, then passes everything through
                val downstream = second as FlowCollector<Any?>
                val matched = first as Ref.BooleanRef
                // Once matched is set it is never cleared, so the predicate is not called again
                // for later values.
                if (matched.element) {
                    downstream.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Any?
                if (!(predicate(value) as Boolean)) {
                    matched.element = true
                    downstream.emit(value)
                }
            }
            2 -> {
                val repo = third as SettingsRepository
                val mode = second as ExerciseMode
                val downstream = first as FlowCollector<Any?>
                // Every Preferences value received is mapped to a newly built list before it is
                // sent downstream.
                val list = (value as Preferences).extractList(
                    mode = mode,
                    repo = repo
                )
                downstream.emit(list)
            }
            else -> {
                // Here first holds the context, second its thread-context elements and third the
                // block that is run with the value.
                withContextUndispatched(first as CoroutineContext, value, second as Any, third as suspend (Any?) -> Any?)
            }
        }
    }
}
