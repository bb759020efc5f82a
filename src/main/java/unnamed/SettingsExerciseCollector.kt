package unnamed

import java.util.HashSet

import kotlinx.serialization.builtins.ListSerializer

/**
 * kind picks the branch in emit; what first, second and third hold depends on it, and the casts
 * there fail if they don't match.
 */
class SettingsExerciseCollector : ValueCollector<Any?> {

    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(pc: ValueCollector<Any?>, refOrigin: SuspendBlock) {
        // This constructor always builds kind 3, so emit goes to the else branch.
        kind = 3
        first = refOrigin
        second = StateFactory.create(refOrigin)
        third = SuspendTask2(pc, null, 0xD)
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    private fun PreferenceSnapshot.extractList(
        key: WorkoutType,
        repo: SettingsRepository,
    ): List<Exercise> {
        val originalJson = this.get(ExerciseKeys.forType(key)) as String?
        val finalList: MutableList<Exercise> = mutableListOf()

        // --- Read the stored JSON list if present ---
        if (originalJson != null) {
            try {
                finalList += repo.json.decodeFromString(
                    ListSerializer(Exercise.serializer()),
                    originalJson
                )
            } catch (e: Exception) {
                android.util.Log.w(
                    "SettingsRepository",
                    "Failed to decode exercises for $key, using defaults",
                    e
                )
                // A decode failure uses the defaults for this type, or an empty list when none
                // exist.
                finalList += repo.exercisesByMode[key] ?: emptyList()
            }

        } else if (key == WorkoutType.HOME_WORKOUT) {
            // --- Legacy migration path ---
            val legacy = this.get(SettingsRepository.EXERCISES_KEY) as String?
            if (legacy != null) {
                // Only HOME_WORKOUT with no per-type entry reads the older shared key.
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
                    finalList += repo.exercisesByMode[key] ?: emptyList()
                }
            } else {
                finalList += repo.exercisesByMode[key] ?: emptyList()
            }

        } else {
            // No stored data: fall back to the default list
            finalList += repo.exercisesByMode[key] ?: emptyList()
        }

        // --- Re-attach definitions based on name ---
        val withDefs = finalList.map { exercise ->
            if (exercise.definition != null) exercise
            else {
                // Only exercises lacking a definition are looked up, by exact name; unmatched ones
                // stay unchanged.
                val def = SettingsRepository.exerciseDefinitionsByName[exercise.name]
                if (def != null) exercise.copy(definition = def) else exercise
            }
        }
        val unique = HashSet<String>()
        // Keeps the first exercise per sanitized, lowercased name, so a later "squat" is dropped
        // after "Squat" when both sanitize alike.
        val dedupedList = withDefs.filter { ex ->
            val key = StringSanitizer.sanitize(ex.name).toString().lowercase()
            unique.add(key)
        }

        return dedupedList
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Mirrors the flag into the state, evaluating the comparison only while enabled
                val enabled = value as Boolean
                val input = second as PairedInput
                (first as MutableValueHolder).value =
                    if (enabled) ((third as ValueProvider).value as (Any?, Any?) -> Boolean)(input.current(), input.pending.value)
                    else false
            }
            1 -> {
                // Skips values until the predicate first fails, then passes everything through
                val downstream = second as ValueCollector<Any?>
                val matched = first as BooleanHolder
                // The flag is never reset, so the predicate is not called again after its first
                // failure.
                if (matched.flag) {
                    downstream.emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Any?
                if (!(predicate(value) as Boolean)) {
                    matched.flag = true
                    downstream.emit(value)
                }
            }
            2 -> {
                val repo = third as SettingsRepository
                val workoutType = second as WorkoutType
                val downstream = first as ValueCollector<Any?>
                // Each snapshot is read again and emitted as a new list, even if nothing changed.
                val list = (value as PreferenceSnapshot).extractList(
                    key = workoutType,
                    repo = repo
                )
                downstream.emit(list)
            }
            else -> {
                ContextRunner.runInContext(first as SuspendBlock, value, second, third as SuspendTask2)
            }
        }
    }
}
