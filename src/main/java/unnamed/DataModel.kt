/*
 * Serializable settings and runtime types of the exercise timer: exercises with their rotation id,
 * default selections per mode, weekday plans, the persisted active break, progression suggestions,
 * rotation state and timer states. DayPlan's extra constructor and its companion copy take an int
 * mask so Java callers choose, per parameter, between a passed value and a default or existing
 * one, and both resolve every field through pick. ExerciseRotation exposes its used set and lastId
 * as public mutable fields.
 */
package unnamed

import de.velrotix.officebreak.data.ExerciseMode
import kotlinx.serialization.Serializable

/**
 * Because definition defaults to null, JSON without that key decodes as a user-added exercise
 * whose id is its name, while a built-in one keeps its definition key as id whatever its name.
 */
@Serializable
data class Exercise(
    @JvmField val name: String,
    @JvmField val enabled: Boolean,
    @JvmField val definition: String? = null,
) {
    /**
     * Rotation id, as stored in used_exercise_names and last_picked_name, and the type of a break record: the definition
     * key of a built-in exercise, the name of a user-added one.
     */
    val id: String get() = definition ?: name
}

/** Definition keys each mode selects by default. */
object ExerciseDefaults {
    /**
     * The sets hold definition keys, the same strings Exercise.id gives for built-in exercises;
     * looking up a mode that is not in this map returns null.
     */
    val selectedNames: Map<ExerciseMode, Set<String>> = mapOf(
        ExerciseMode.HOME_WORKOUT to setOf(
            "exercise_push_ups", "exercise_squats", "exercise_deadlifts", "exercise_lunges",
            "exercise_sit_ups", "exercise_superman_angels", "exercise_plank", "exercise_glute_bridge",
        ),
        ExerciseMode.HOME_MOBILITY to setOf(
            "exercise_cat_cow", "exercise_childs_pose", "exercise_downward_dog", "exercise_seated_twist",
            "exercise_hip_circles", "exercise_standing_forward_fold", "exercise_thread_the_needle",
            "exercise_pigeon_stretch",
        ),
        ExerciseMode.OFFICE to setOf(
            "exercise_shoulder_blade_squeeze", "exercise_chest_opener", "exercise_neck_stretch",
            "exercise_calf_raises", "exercise_seated_leg_extension", "exercise_wrist_circles",
            "exercise_ankle_circles", "exercise_seated_cat_cow", "exercise_seated_core_bracing",
        ),
    )
}

/** One weekday of the work schedule; usesPreviousTimes takes the times of the nearest earlier day with its own. */
@Serializable
data class DayPlan(
    @JvmField val enabled: Boolean,
    @JvmField val usesPreviousTimes: Boolean = false,
    @JvmField val startHour: Int = 9,
    @JvmField val startMinute: Int = 0,
    @JvmField val endHour: Int = 17,
    @JvmField val endMinute: Int = 0,
    @JvmField val breakStartHour: Int = 12,
    @JvmField val breakStartMinute: Int = 0,
    @JvmField val breakEndHour: Int = 13,
    @JvmField val breakEndMinute: Int = 0,
    @JvmField val exerciseMode: ExerciseMode = ExerciseMode.HOME_WORKOUT,
) {
    /** The Java callers call with a default mask: each set bit i keeps parameter i's default. */
    constructor(
        enabled: Boolean, usesPreviousTimes: Boolean, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int,
        breakStartHour: Int, breakStartMinute: Int, breakEndHour: Int, breakEndMinute: Int, mask: Int,
    ) : this(
        pick(mask, 0, enabled, DEFAULT.enabled), pick(mask, 1, usesPreviousTimes, DEFAULT.usesPreviousTimes),
        pick(mask, 2, startHour, DEFAULT.startHour), pick(mask, 3, startMinute, DEFAULT.startMinute),
        pick(mask, 4, endHour, DEFAULT.endHour), pick(mask, 5, endMinute, DEFAULT.endMinute),
        pick(mask, 6, breakStartHour, DEFAULT.breakStartHour), pick(mask, 7, breakStartMinute, DEFAULT.breakStartMinute),
        pick(mask, 8, breakEndHour, DEFAULT.breakEndHour), pick(mask, 9, breakEndMinute, DEFAULT.breakEndMinute),
    )

    /**
     * Holds the shared defaults and the mask helpers used by the secondary constructor and copy.
     */
    companion object {
        // DEFAULT is DayPlan(true) with every other parameter at its declared default, so in the
        // mask constructor bit 0 restores enabled = true, bit 2 restores startHour 9, and so on;
        // exerciseMode is not among that constructor's parameters and always takes HOME_WORKOUT.
        private val DEFAULT = DayPlan(true)

        // Bits follow parameter order. Example: mask 5 sets bits 0 and 2, so enabled and startHour
        // take default while usesPreviousTimes and the rest take value.
        private fun <T> pick(mask: Int, bit: Int, value: T, default: T): T = if (mask and (1 shl bit) != 0) default else value

        /** copy for the Java callers: each set bit i of mask keeps day's value of parameter i. */
        @JvmStatic
        fun copy(
            day: DayPlan, enabled: Boolean, usesPreviousTimes: Boolean, startHour: Int, startMinute: Int, endHour: Int,
            endMinute: Int, breakStartHour: Int, breakStartMinute: Int, breakEndHour: Int, breakEndMinute: Int,
            exerciseMode: ExerciseMode?, mask: Int,
        ): DayPlan {
            // Bit 10 covers exerciseMode, and when it is clear a null mode still falls back to
            // day's mode through the elvis, so null never reaches the constructor. Example: mask
            // 1023 sets bits 0 to 9, keeping every flag and time from day and taking only
            // exerciseMode from the arguments.
            return DayPlan(
                pick(mask, 0, enabled, day.enabled), pick(mask, 1, usesPreviousTimes, day.usesPreviousTimes),
                pick(mask, 2, startHour, day.startHour), pick(mask, 3, startMinute, day.startMinute),
                pick(mask, 4, endHour, day.endHour), pick(mask, 5, endMinute, day.endMinute),
                pick(mask, 6, breakStartHour, day.breakStartHour), pick(mask, 7, breakStartMinute, day.breakStartMinute),
                pick(mask, 8, breakEndHour, day.breakEndHour), pick(mask, 9, breakEndMinute, day.breakEndMinute),
                pick(mask, 10, exerciseMode, day.exerciseMode) ?: day.exerciseMode,
            )
        }
    }
}

/** The break on screen, persisted as JSON in active_break_state so it survives process death. */
@Serializable
data class ActiveBreakState(val exercise: Exercise, val reps: Int? = null)

/**
 * Sealed, so a when over a suggestion can cover Reps, Interval and RepsAndInterval without an else
 * branch; as data classes, two suggestions with equal numbers compare equal.
 */
sealed class ProgressionSuggestion {
    data class Reps(val reps: Int) : ProgressionSuggestion()
    data class Interval(val minutes: Int) : ProgressionSuggestion()
    data class RepsAndInterval(val reps: Int, val minutes: Int) : ProgressionSuggestion()
}

/** Rotation without repeats: ids used in this round, the last pick and the random chooser. */
class ExerciseRotation(
    @JvmField val used: MutableSet<String> = mutableSetOf(),
    @JvmField var lastId: String? = null,
    @JvmField val chooser: (List<Exercise>) -> Exercise = { it.random() },
)

/** The timer service's state: IdleEvent, TickEvent = running, PausedEvent, ExpiredEvent, WorkEndedEvent. */
sealed class TimerState

/**
 * IdleEvent, ExpiredEvent and WorkEndedEvent carry no data and exist as single instances, so == on
 * them matches by identity.
 */
object IdleEvent : TimerState()

/**
 * TickEvent and PausedEvent are data classes with the same two fields, so equality compares both
 * numbers and a pause can be built from a tick's current and total directly.
 */
data class TickEvent(@JvmField val current: Long, @JvmField val total: Long) : TimerState()

data class PausedEvent(@JvmField val current: Long, @JvmField val total: Long) : TimerState()

object ExpiredEvent : TimerState()

object WorkEndedEvent : TimerState()
