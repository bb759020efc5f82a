/*
 * Keeps the app's settings in one DataStore of Preferences and turns each key into a read Flow
 * plus a suspend setter. Every Flow maps store.data and substitutes a default when its key is
 * absent, so a fresh or cleared store reads as defaults without ever being written. Exercise
 * lists, the week schedule and the used-name set are stored as JSON strings and decoded through
 * mapWith and the collector classes. The exercise mode is stored as an enum name and parsed with a
 * HOME_WORKOUT fallback. Each setter is one edit transaction, and loadSettings and getAllSettings
 * read the current store value once with first().
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.velrotix.officebreak.R
import de.velrotix.officebreak.data.ExerciseMode
import java.time.LocalDate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json

/** The typed key of a preference. */
typealias PrefKey<T> = Preferences.Key<T>

/**
 * Reads and writes the app's settings in the preferences store and exposes
 * them as Flows and as a single snapshot.
 */
class SettingsRepository(context: Context) {

    // The application context is kept rather than the passed one, falling back to the passed
    // context only when applicationContext is null. The exercise names below are resolved from it
    // once, at construction, so they follow the locale in effect when the repository was created.
    private val application: Context = context.applicationContext ?: context
    // Every Flow in this class is a map over this store's data. Any committed edit, to any key,
    // makes all of them recompute from the new snapshot.
    val store: DataStore<Preferences> = application.settingsDataStore
    // Encodes the exercise lists, the week schedule and the used-name list to strings before they
    // are written under String keys.
    val json: Json = JsonProvider.json

    // Default exercise list per mode; an exercise is selected when its key is in the mode's defaults.
    val exercisesByMode: Map<ExerciseMode, List<Exercise>> =
        ExerciseMode.entries.associateWith { mode ->
            val defaultNames = ExerciseDefaults.selectedNames[mode].orEmpty()
            // Every mode gets the same 25 exercises, all first built with enabled = false. The map
            // then enables exactly those whose definition key is in that mode's default set. For
            // example, if a mode's defaults hold only "exercise_plank", its list has Plank enabled
            // and the other 24 disabled. A mode with no entry in selectedNames gets orEmpty, so
            // all 25 stay disabled.
            listOf(
                Exercise(application.getString(R.string.exercise_push_ups), false, "exercise_push_ups"),
                Exercise(application.getString(R.string.exercise_squats), false, "exercise_squats"),
                Exercise(application.getString(R.string.exercise_deadlifts), false, "exercise_deadlifts"),
                Exercise(application.getString(R.string.exercise_lunges), false, "exercise_lunges"),
                Exercise(application.getString(R.string.exercise_sit_ups), false, "exercise_sit_ups"),
                Exercise(application.getString(R.string.exercise_superman_angels), false, "exercise_superman_angels"),
                Exercise(application.getString(R.string.exercise_plank), false, "exercise_plank"),
                Exercise(application.getString(R.string.exercise_glute_bridge), false, "exercise_glute_bridge"),
                Exercise(application.getString(R.string.exercise_cat_cow), false, "exercise_cat_cow"),
                Exercise(application.getString(R.string.exercise_childs_pose), false, "exercise_childs_pose"),
                Exercise(application.getString(R.string.exercise_downward_dog), false, "exercise_downward_dog"),
                Exercise(application.getString(R.string.exercise_seated_twist), false, "exercise_seated_twist"),
                Exercise(application.getString(R.string.exercise_hip_circles), false, "exercise_hip_circles"),
                Exercise(application.getString(R.string.exercise_standing_forward_fold), false, "exercise_standing_forward_fold"),
                Exercise(application.getString(R.string.exercise_thread_the_needle), false, "exercise_thread_the_needle"),
                Exercise(application.getString(R.string.exercise_pigeon_stretch), false, "exercise_pigeon_stretch"),
                Exercise(application.getString(R.string.exercise_shoulder_blade_squeeze), false, "exercise_shoulder_blade_squeeze"),
                Exercise(application.getString(R.string.exercise_chest_opener), false, "exercise_chest_opener"),
                Exercise(application.getString(R.string.exercise_neck_stretch), false, "exercise_neck_stretch"),
                Exercise(application.getString(R.string.exercise_calf_raises), false, "exercise_calf_raises"),
                Exercise(application.getString(R.string.exercise_seated_leg_extension), false, "exercise_seated_leg_extension"),
                Exercise(application.getString(R.string.exercise_wrist_circles), false, "exercise_wrist_circles"),
                Exercise(application.getString(R.string.exercise_ankle_circles), false, "exercise_ankle_circles"),
                Exercise(application.getString(R.string.exercise_seated_cat_cow), false, "exercise_seated_cat_cow"),
                Exercise(application.getString(R.string.exercise_seated_core_bracing), false, "exercise_seated_core_bracing"),
            ).map { exercise -> exercise.copy(enabled = exercise.definition in defaultNames) }
        }

    // --- Timer / break ---
    val timerHoursFlow = store.data.map { it[TIMER_HOURS_KEY] ?: 0 }
    // On a fresh store the timer reads 0 hours and 30 minutes. loadSettings repeats these defaults
    // and must use the same values.
    val timerMinutesFlow = store.data.map { it[TIMER_MINUTES_KEY] ?: 30 }

    // --- Reps ---
    val repsMinFlow = store.data.map { it[REPS_MIN_KEY] ?: 10 }
    // Both bounds default to 10, so until either is written the range is 10..10. Nothing in this
    // class keeps repsMin at or below repsMax.
    val repsMaxFlow = store.data.map { it[REPS_MAX_KEY] ?: 10 }
    // Linked defaults to true. The setters for min and max do not consult this flag.
    val repsLinkedFlow = store.data.map { it[REPS_LINKED_KEY] ?: true }

    // --- Exercises ---
    val exerciseModeFlow = store.data.map { prefs ->
        prefs[EXERCISE_MODE_KEY]?.let {
            // valueOf throws IllegalArgumentException for a stored name that is no ExerciseMode
            // entry, for example after an entry is renamed. The catch turns that into
            // HOME_WORKOUT, the same result as an absent key. loadSettings and updateUsedExercises
            // repeat this parse.
            try {
                ExerciseMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                ExerciseMode.HOME_WORKOUT
            }
        } ?: ExerciseMode.HOME_WORKOUT
    }

    /** Exercise list of the currently selected mode. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val exercisesFlow = exerciseModeFlow.flatMapLatest { mode -> createExerciseFlow(mode) }

    // --- App settings ---
    val languageFlow = store.data.map { it[LANGUAGE_KEY] ?: "system" }
    // The volume is stored and returned as given; no range is enforced here.
    val beepVolumeFlow = store.data.map { it[BEEP_VOLUME_KEY] ?: 80 }
    val vibrationEnabledFlow = store.data.map { it[VIBRATION_ENABLED_KEY] ?: true }
    // Like languageFlow, "system" is a plain string default, not a resolved value.
    val themeModeFlow = store.data.map { it[THEME_MODE_KEY] ?: "system" }
    val keepScreenOnFlow = store.data.map { it[KEEP_SCREEN_ON_KEY] ?: false }
    val autoRestartFlow = store.data.map { it[AUTO_RESTART_KEY] ?: true }
    val beepCountFlow = store.data.map { it[BEEP_COUNT_KEY] ?: 3 }
    val ttsEnabledFlow = store.data.map { it[TTS_ENABLED_KEY] ?: false }
    // There is no default: null means no custom sound. setCustomSoundUri(null) removes the key, so
    // this emits null again.
    val customSoundUriFlow = store.data.map { it[CUSTOM_SOUND_URI_KEY] }

    // --- Work schedule ---
    val workScheduleEnabledFlow = store.data.map { it[WORK_SCHEDULE_ENABLED_KEY] ?: false }

    // --- Dynamic Workout Routine ---
    val dynamicIncreaseEnabledFlow = store.data.map { it[DYNAMIC_INCREASE_ENABLED_KEY] ?: true }
    // Starts at 0. resetBreaksSinceLastIncrease writes 0 explicitly rather than removing the key.
    val breaksSinceLastIncreaseFlow = store.data.map { it[BREAKS_SINCE_LAST_INCREASE_KEY] ?: 0 }

    // The whole snapshot goes to SettingsPreferenceMapper through mapWith, and whatever it emits
    // is returned as List<DayPlan>. setWeekSchedule writes the JSON string this flow reads back.
    val weekScheduleFlow: Flow<List<DayPlan>> = store.data.map { prefs ->
        prefs.mapWith<List<DayPlan>> { SettingsPreferenceMapper(it, this, 0) }
    }
    // Defaults to off. setAutoModeByDay writes this flag together with today's override.
    val autoModeByDayEnabledFlow = store.data.map { it[AUTO_MODE_BY_DAY_ENABLED_KEY] ?: false }
    // These two raw flows expose the override halves as stored, without the today check that
    // modeOverrideFlow applies.
    val modeOverrideDateFlow = store.data.map { it[MODE_OVERRIDE_DATE_KEY] }
    val modeOverrideModeFlow = store.data.map { it[MODE_OVERRIDE_MODE_KEY] }
    /** The override mode while its date is today, else null. */
    val modeOverrideFlow: Flow<ExerciseMode?> = store.data.map { prefs ->
        val mode = prefs[MODE_OVERRIDE_MODE_KEY]
        // The override counts only while its stored epoch day equals today's, by LocalDate.now()
        // in the default time zone. If it was set on epoch day 20000 and read on 20001, this emits
        // null although both keys are still stored. Because this maps store.data, crossing
        // midnight with no write emits nothing new; the date is checked only when the store emits.
        // A stored name that matches no entry also yields null here, unlike the HOME_WORKOUT
        // fallback of exerciseModeFlow.
        if (mode == null || prefs[MODE_OVERRIDE_DATE_KEY] != LocalDate.now().toEpochDay()) null
        else ExerciseMode.entries.firstOrNull { it.name == mode }
    }
    // setUsedExerciseNames stores this as a JSON list. The mapper turns the snapshot back into a
    // Set<String>, so any order in the stored list is not kept.
    val usedExerciseNamesFlow = store.data.map { prefs -> prefs.mapWith<Set<String>> { SettingsPreferenceMapper(it, this, 1) } }
    // Null while unset. setLastPickedName(null) removes the key to get back to null.
    val lastPickedNameFlow = store.data.map { it[LAST_PICKED_NAME_KEY] }

    // --- Onboarding, donation prompt, developer mode, cloud backup, break state ---
    val onboardingCompletedFlow = store.data.map { it[ONBOARDING_COMPLETED_KEY] ?: false }
    // A null install time means ensureInstallTimestamp has not yet run, or clearAll removed it.
    val installTimestampFlow = store.data.map { it[INSTALL_TIMESTAMP_KEY] }
    // Null until setDonationPromptLastShown runs. resetDonationPrompt removes it again.
    val donationPromptLastShownFlow = store.data.map { it[DONATION_PROMPT_LAST_SHOWN_KEY] }
    val donationPromptDismissedFlow = store.data.map { it[DONATION_PROMPT_DISMISSED_KEY] ?: false }
    val devModeEnabledFlow = store.data.map { it[DEV_MODE_ENABLED_KEY] ?: false }
    val cloudBackupEnabledFlow = store.data.map { it[CLOUD_BACKUP_ENABLED_KEY] ?: false }
    // The break state is an opaque string here. It is null whenever clearActiveBreakState or
    // clearAll has removed it.
    val activeBreakStateFlow = store.data.map { it[ACTIVE_BREAK_STATE_KEY] }

    /** Per-mode exercise Flow; falls back to the default exercise list for the mode. */
    fun createExerciseFlow(mode: ExerciseMode): Flow<List<Exercise>> =
        store.data.map { prefs ->
            // A stored value for this mode wins over the defaults, even an empty list. The
            // defaults apply only while the key has never been written. A string that does not
            // decode as List<Exercise> falls back to the defaults, and the collector also reads the
            // legacy list for HOME_WORKOUT.
            // It attaches definitions again and drops duplicate names.
            prefs.mapWith<List<Exercise>> { SettingsExerciseCollector(it, mode, this, 2) }
        }

    /** Runs a one-emit-per-snapshot collector on [this] snapshot and returns what it emitted. */
    private suspend fun <T> Preferences.mapWith(collector: (FlowCollector<Any?>) -> FlowCollector<Preferences>): T {
        // Holds the value the wrapped collector passes downstream. If it never emits, null is what
        // gets cast and returned.
        var result: Any? = null
        // The innermost collector only captures what it receives. The supplied factory wraps it,
        // and the one emit of this snapshot runs through that chain in the current coroutine, so
        // result is set by the time emit returns. If the chain emits more than once, the last
        // value wins.
        collector(FlowCollector { result = it }).emit(this)
        // T is not reified, so the cast is unchecked, and a value of the wrong type is not
        // detected inside mapWith.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    // --- App settings ---
    suspend fun setVibrationEnabled(value: Boolean) {
        // Each setter is its own edit. Two setters called one after another commit two snapshots,
        // and every flow can see the state in between.
        store.edit { it[VIBRATION_ENABLED_KEY] = value }
    }

    suspend fun setKeepScreenOn(value: Boolean) {
        store.edit { it[KEEP_SCREEN_ON_KEY] = value }
    }

    // The count is stored as given; zero or negative values are not rejected here.
    suspend fun setBeepCount(value: Int) {
        store.edit { it[BEEP_COUNT_KEY] = value }
    }

    suspend fun setTimerMinutes(value: Int) {
        store.edit { it[TIMER_MINUTES_KEY] = value }
    }

    suspend fun setLanguage(value: String) {
        store.edit { it[LANGUAGE_KEY] = value }
    }

    suspend fun setBeepVolume(value: Int) {
        store.edit { it[BEEP_VOLUME_KEY] = value }
    }

    // Only reps_max is written. reps_min and reps_linked are left as they are.
    suspend fun setRepsMax(value: Int) {
        store.edit { it[REPS_MAX_KEY] = value }
    }

    suspend fun setAutoRestart(value: Boolean) {
        store.edit { it[AUTO_RESTART_KEY] = value }
    }

    suspend fun setUsedExerciseNames(value: Set<String>) {
        // Stored as a JSON list, which usedExerciseNamesFlow decodes back into a set.
        store.edit { it[USED_EXERCISE_NAMES_KEY] = json.encodeToString(value.toList()) }
    }

    suspend fun setTtsEnabled(value: Boolean) {
        store.edit { it[TTS_ENABLED_KEY] = value }
    }

    // This always writes the HOME_WORKOUT list key, whatever mode is selected.
    // saveExercisesForMode chooses the key by mode.
    suspend fun saveExerciseList(value: List<Exercise>) {
        store.edit { it[EXERCISES_HOME_WORKOUT_KEY] = json.encodeToString(value) }
    }

    suspend fun setDynamicIncreaseEnabled(value: Boolean) {
        store.edit { it[DYNAMIC_INCREASE_ENABLED_KEY] = value }
    }

    suspend fun setRepsLinked(value: Boolean) {
        store.edit { it[REPS_LINKED_KEY] = value }
    }

    suspend fun setWorkScheduleEnabled(value: Boolean) {
        store.edit { it[WORK_SCHEDULE_ENABLED_KEY] = value }
    }

    suspend fun setOnboardingCompleted(value: Boolean) {
        store.edit { it[ONBOARDING_COMPLETED_KEY] = value }
    }

    suspend fun setDevModeEnabled(value: Boolean) {
        store.edit { it[DEV_MODE_ENABLED_KEY] = value }
    }

    suspend fun setCloudBackupEnabled(value: Boolean) {
        store.edit { it[CLOUD_BACKUP_ENABLED_KEY] = value }
    }

    suspend fun setTimerHours(value: Int) {
        store.edit { it[TIMER_HOURS_KEY] = value }
    }

    suspend fun setRepsMin(value: Int) {
        store.edit { it[REPS_MIN_KEY] = value }
    }

    // Overwrites the counter with any value, including negatives. resetBreaksSinceLastIncrease is
    // the shortcut for 0.
    suspend fun setBreaksSinceLastIncrease(value: Int) {
        store.edit { it[BREAKS_SINCE_LAST_INCREASE_KEY] = value }
    }

    suspend fun setThemeMode(value: String) {
        store.edit { it[THEME_MODE_KEY] = value }
    }

    suspend fun setCustomSoundUri(value: String?) {
        // Null means "no custom sound" and is handled by removing the key, so customSoundUriFlow
        // emits null again instead of a stored value.
        if (value == null) {
            store.edit { it.remove(CUSTOM_SOUND_URI_KEY) }
            return
        }
        store.edit { it[CUSTOM_SOUND_URI_KEY] = value }
    }

    suspend fun setLastPickedName(value: String?) {
        // As with the custom sound, null removes the key, so lastPickedNameFlow returns to null.
        if (value == null) {
            store.edit { it.remove(LAST_PICKED_NAME_KEY) }
            return
        }
        store.edit { it[LAST_PICKED_NAME_KEY] = value }
    }

    // The string is stored as is; this class neither parses nor checks its format.
    suspend fun setActiveBreakState(value: String) {
        store.edit { it[ACTIVE_BREAK_STATE_KEY] = value }
    }

    suspend fun setInstallTimestamp(value: Long) {
        store.edit { it[INSTALL_TIMESTAMP_KEY] = value }
    }

    /** Keeps the first install time: writes only when none is stored. */
    suspend fun ensureInstallTimestamp(now: Long) {
        // The check and the write happen inside one edit transaction, so no other edit on this
        // store can commit between them. A first call with now = 1000 stores 1000; a later call
        // with now = 2000 leaves 1000.
        store.edit { if (it[INSTALL_TIMESTAMP_KEY] == null) it[INSTALL_TIMESTAMP_KEY] = now }
    }

    suspend fun setDonationPromptLastShown(value: Long) {
        store.edit { it[DONATION_PROMPT_LAST_SHOWN_KEY] = value }
    }

    suspend fun setDonationPromptDismissed(value: Boolean) {
        store.edit { it[DONATION_PROMPT_DISMISSED_KEY] = value }
    }

    /** Makes the donation prompt count from now again, as if newly installed. */
    suspend fun resetDonationPrompt(now: Long) {
        // Unlike ensureInstallTimestamp, this overwrites any stored install time. All three
        // changes commit as one snapshot, so afterwards last-shown reads null and dismissed reads
        // false.
        store.edit {
            it[INSTALL_TIMESTAMP_KEY] = now
            it.remove(DONATION_PROMPT_LAST_SHOWN_KEY)
            it.remove(DONATION_PROMPT_DISMISSED_KEY)
        }
    }

    // Writes only the date half. modeOverrideFlow needs both halves, with the date equal to today,
    // before it yields a mode.
    suspend fun setModeOverrideDate(value: Long) {
        store.edit { it[MODE_OVERRIDE_DATE_KEY] = value }
    }

    // Stored as the enum name, which exerciseModeFlow parses back with valueOf.
    suspend fun setExerciseMode(mode: ExerciseMode) {
        store.edit { it[EXERCISE_MODE_KEY] = mode.name }
    }

    // Writes only the mode half. setModeOverride writes both halves in one edit, so observers
    // never see one half changed without the other.
    suspend fun setModeOverrideMode(mode: ExerciseMode) {
        store.edit { it[MODE_OVERRIDE_MODE_KEY] = mode.name }
    }

    /** Overrides the week plan's mode for today only. */
    suspend fun setModeOverride(mode: ExerciseMode) {
        store.edit {
            it[MODE_OVERRIDE_MODE_KEY] = mode.name
            // This is the same epoch-day measure that modeOverrideFlow compares against, so the
            // override lapses when the local date changes.
            it[MODE_OVERRIDE_DATE_KEY] = LocalDate.now().toEpochDay()
        }
    }

    suspend fun clearActiveBreakState() {
        store.edit { it.remove(ACTIVE_BREAK_STATE_KEY) }
    }

    // Both halves are removed in one edit, and modeOverrideFlow then emits null.
    suspend fun clearModeOverride() {
        store.edit {
            it.remove(MODE_OVERRIDE_DATE_KEY)
            it.remove(MODE_OVERRIDE_MODE_KEY)
        }
    }

    // Writes 0 rather than removing the key; breaksSinceLastIncreaseFlow reads 0 either way.
    suspend fun resetBreaksSinceLastIncrease() {
        store.edit { it[BREAKS_SINCE_LAST_INCREASE_KEY] = 0 }
    }

    /** Removes every setting, so all flows fall back to their defaults. */
    suspend fun clearAll() {
        // Besides the settings, this also drops the onboarding flag, the install time and any
        // active break state, which then read as false, null and null.
        store.edit { it.clear() }
    }

    /** Snapshot of all settings as a map keyed by preference name. */
    suspend fun getAllSettings(): Map<String, Any?> {
        // first() takes the store's current snapshot and stops collecting.
        val prefs = store.data.first()
        // Keys become their string names, and values stay in their stored types, with JSON strings
        // left undecoded. Absent keys are not listed and no defaults are filled in, so a fresh
        // store gives an empty map.
        return prefs.asMap().mapKeys { it.key.name }
    }

    /** Reads all settings into a single snapshot. */
    suspend fun loadSettings(): SettingsSnapshot {
        val prefs = store.data.first()
        // The same parse and fallback as exerciseModeFlow, so the snapshot's mode matches what
        // that flow emits for this snapshot.
        val exerciseMode = prefs[EXERCISE_MODE_KEY]?.let {
            try {
                ExerciseMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                ExerciseMode.HOME_WORKOUT
            }
        } ?: ExerciseMode.HOME_WORKOUT
        // This collects store.data again instead of using prefs. It yields the list for the same
        // mode as exerciseMode, because both read EXERCISE_MODE_KEY with the same HOME_WORKOUT
        // fallback.
        val exercises = exercisesFlow.first()
        // Every default from here down repeats the one in the matching flow above. Changing a
        // default in one place without the other makes loadSettings disagree with the flows.
        val timerHours = prefs[TIMER_HOURS_KEY] ?: 0
        val timerMinutes = prefs[TIMER_MINUTES_KEY] ?: 30
        val repsMin = prefs[REPS_MIN_KEY] ?: 10
        val repsMax = prefs[REPS_MAX_KEY] ?: 10
        val repsLinked = prefs[REPS_LINKED_KEY] ?: true
        // Each list is its own read of store.data, taken whatever the selected mode, so the
        // snapshot carries all three lists as well as the selected one.
        val homeWorkoutExercises = createExerciseFlow(ExerciseMode.HOME_WORKOUT).first()
        val homeMobilityExercises = createExerciseFlow(ExerciseMode.HOME_MOBILITY).first()
        val officeExercises = createExerciseFlow(ExerciseMode.OFFICE).first()
        val language = prefs[LANGUAGE_KEY] ?: "system"
        val themeMode = prefs[THEME_MODE_KEY] ?: "system"
        val beepVolume = prefs[BEEP_VOLUME_KEY] ?: 80
        val vibrationEnabled = prefs[VIBRATION_ENABLED_KEY] ?: true
        val beepCount = prefs[BEEP_COUNT_KEY] ?: 3
        val keepScreenOn = prefs[KEEP_SCREEN_ON_KEY] ?: false
        val autoRestart = prefs[AUTO_RESTART_KEY] ?: true
        val dynamicIncreaseEnabled = prefs[DYNAMIC_INCREASE_ENABLED_KEY] ?: true
        val breaksSinceLastIncrease = prefs[BREAKS_SINCE_LAST_INCREASE_KEY] ?: 0
        val ttsEnabled = prefs[TTS_ENABLED_KEY] ?: false
        val customSoundUri = prefs[CUSTOM_SOUND_URI_KEY]
        val workScheduleEnabled = prefs[WORK_SCHEDULE_ENABLED_KEY] ?: false
        // weekScheduleFlow is read again here rather than mapped from prefs, so it goes through
        // the same mapper as the live flow.
        val weekSchedule = weekScheduleFlow.first()
        val autoModeByDay = prefs[AUTO_MODE_BY_DAY_ENABLED_KEY] ?: false
        // exercises holds the same mode's list as one of the three per-mode fields.
        return SettingsSnapshot(
            timerHours = timerHours,
            timerMinutes = timerMinutes,
            repsMin = repsMin,
            repsMax = repsMax,
            repsLinked = repsLinked,
            exercises = exercises,
            exerciseMode = exerciseMode,
            homeWorkoutExercises = homeWorkoutExercises,
            homeMobilityExercises = homeMobilityExercises,
            officeExercises = officeExercises,
            language = language,
            themeMode = themeMode,
            beepVolume = beepVolume,
            vibrationEnabled = vibrationEnabled,
            beepCount = beepCount,
            keepScreenOn = keepScreenOn,
            autoRestart = autoRestart,
            dynamicIncreaseEnabled = dynamicIncreaseEnabled,
            breaksSinceLastIncrease = breaksSinceLastIncrease,
            ttsEnabled = ttsEnabled,
            customSoundUri = customSoundUri,
            workScheduleEnabled = workScheduleEnabled,
            weekSchedule = weekSchedule,
            autoModeByDay = autoModeByDay
        )
    }

    /** Saves the exercise list for the currently selected mode. */
    suspend fun updateUsedExercises(exercises: List<Exercise>) {
        // The mode comes from a snapshot read before the edit starts, not from the edit's own
        // preferences.
        val prefs = store.data.first()
        val mode = prefs[EXERCISE_MODE_KEY]?.let {
            try {
                ExerciseMode.valueOf(it)
            } catch (e: IllegalArgumentException) {
                ExerciseMode.HOME_WORKOUT
            }
        } ?: ExerciseMode.HOME_WORKOUT
        store.edit {
            // The same mode-to-key mapping as exerciseKeyFor and saveExercisesForMode.
            val key = when (mode) {
                ExerciseMode.HOME_WORKOUT -> EXERCISES_HOME_WORKOUT_KEY
                ExerciseMode.HOME_MOBILITY -> EXERCISES_HOME_MOBILITY_KEY
                ExerciseMode.OFFICE -> EXERCISES_OFFICE_KEY
            }
            // The whole list replaces the stored JSON. Saving an empty list stores "[]", which, as
            // createExerciseFlow notes, then wins over the defaults.
            it[key] = json.encodeToString(exercises)
        }
    }

    /** Saves the exercise list for the given mode. */
    suspend fun saveExercisesForMode(mode: ExerciseMode, exercises: List<Exercise>) {
        // The caller names the mode, so the currently selected mode is neither read nor changed.
        store.edit {
            val key = when (mode) {
                ExerciseMode.HOME_WORKOUT -> EXERCISES_HOME_WORKOUT_KEY
                ExerciseMode.HOME_MOBILITY -> EXERCISES_HOME_MOBILITY_KEY
                ExerciseMode.OFFICE -> EXERCISES_OFFICE_KEY
            }
            it[key] = json.encodeToString(exercises)
        }
    }

    // --- Work schedule ---
    suspend fun setWeekSchedule(schedule: List<DayPlan>) {
        // Replaces the whole stored schedule. The days are not merged with earlier ones.
        store.edit { it[WEEK_SCHEDULE_KEY] = json.encodeToString(schedule) }
    }

    suspend fun setAutoModeByDay(enabled: Boolean, mode: ExerciseMode?) {
        store.edit {
            // Mode and flag are written in one edit. The mode becomes the override for today.
            // A null mode removes the override.
            if (mode != null) {
                // Stamped with today's epoch day, so modeOverrideFlow yields this mode only until
                // the local date changes.
                it[MODE_OVERRIDE_MODE_KEY] = mode.name
                it[MODE_OVERRIDE_DATE_KEY] = LocalDate.now().toEpochDay()
            } else {
                it.remove(MODE_OVERRIDE_MODE_KEY)
                it.remove(MODE_OVERRIDE_DATE_KEY)
            }
            // The flag is written whether or not a mode was given.
            it[AUTO_MODE_BY_DAY_ENABLED_KEY] = enabled
        }
    }

    // The string names below are the on-disk identity of each setting. Renaming one leaves old
    // values stored under the former name, and the matching flow then reads its default.
    companion object {
        // Timer / break
        val TIMER_HOURS_KEY = PrefKey<Int>("timer_hours")
        val TIMER_MINUTES_KEY = PrefKey<Int>("timer_minutes")

        // Reps
        val REPS_MIN_KEY = PrefKey<Int>("reps_min")
        val REPS_MAX_KEY = PrefKey<Int>("reps_max")
        val REPS_LINKED_KEY = PrefKey<Boolean>("reps_linked")

        // Exercises
        val EXERCISES_KEY = PrefKey<String>("exercises")
        /**
         * Holds an ExerciseMode name. Renaming an enum entry makes values stored under the former
         * name parse to HOME_WORKOUT.
         */
        val EXERCISE_MODE_KEY = PrefKey<String>("exercise_mode")
        /**
         * The three per-mode keys each hold a JSON-encoded List<Exercise>. createExerciseFlow
         * reads them and the save methods write them.
         */
        val EXERCISES_HOME_WORKOUT_KEY = PrefKey<String>("exercises_home_workout")
        val EXERCISES_HOME_MOBILITY_KEY = PrefKey<String>("exercises_home_mobility")
        val EXERCISES_OFFICE_KEY = PrefKey<String>("exercises_office")

        // App settings
        val LANGUAGE_KEY = PrefKey<String>("language")
        val BEEP_VOLUME_KEY = PrefKey<Int>("beep_volume")
        val VIBRATION_ENABLED_KEY = PrefKey<Boolean>("vibration_enabled")
        val THEME_MODE_KEY = PrefKey<String>("theme_mode")
        val KEEP_SCREEN_ON_KEY = PrefKey<Boolean>("keep_screen_on")
        val AUTO_RESTART_KEY = PrefKey<Boolean>("auto_restart")
        val BEEP_COUNT_KEY = PrefKey<Int>("beep_count")
        val TTS_ENABLED_KEY = PrefKey<Boolean>("tts_enabled")
        /**
         * Removed, not set empty, when the custom sound is cleared.
         */
        val CUSTOM_SOUND_URI_KEY = PrefKey<String>("custom_sound_uri")

        // Work schedule
        val WORK_SCHEDULE_ENABLED_KEY = PrefKey<Boolean>("work_schedule_enabled")
        /**
         * A JSON-encoded List<DayPlan> written by setWeekSchedule.
         */
        val WEEK_SCHEDULE_KEY = PrefKey<String>("week_schedule")
        val AUTO_MODE_BY_DAY_ENABLED_KEY = PrefKey<Boolean>("auto_mode_by_day_enabled")
        /**
         * The epoch day from LocalDate.toEpochDay, compared with today in modeOverrideFlow.
         */
        val MODE_OVERRIDE_DATE_KEY = PrefKey<Long>("mode_override_date")
        val MODE_OVERRIDE_MODE_KEY = PrefKey<String>("mode_override_mode")
        val WORK_START_HOUR_KEY = PrefKey<Int>("work_start_hour")
        val WORK_START_MINUTE_KEY = PrefKey<Int>("work_start_minute")
        val WORK_END_HOUR_KEY = PrefKey<Int>("work_end_hour")
        val WORK_END_MINUTE_KEY = PrefKey<Int>("work_end_minute")
        val LUNCH_START_HOUR_KEY = PrefKey<Int>("lunch_start_hour")
        val LUNCH_START_MINUTE_KEY = PrefKey<Int>("lunch_start_minute")
        val LUNCH_END_HOUR_KEY = PrefKey<Int>("lunch_end_hour")
        val LUNCH_END_MINUTE_KEY = PrefKey<Int>("lunch_end_minute")

        // Dynamic Workout Routine
        val DYNAMIC_INCREASE_ENABLED_KEY = PrefKey<Boolean>("dynamic_increase_enabled")
        val BREAKS_SINCE_LAST_INCREASE_KEY = PrefKey<Int>("breaks_since_last_increase")
        /**
         * A JSON list of names that represents a set.
         */
        val USED_EXERCISE_NAMES_KEY = PrefKey<String>("used_exercise_names")
        val LAST_PICKED_NAME_KEY = PrefKey<String>("last_picked_name")

        // Break state
        val ACTIVE_BREAK_STATE_KEY = PrefKey<String>("active_break_state")

        // Onboarding
        val ONBOARDING_COMPLETED_KEY = PrefKey<Boolean>("onboarding_completed")

        // Install timestamp
        val INSTALL_TIMESTAMP_KEY = PrefKey<Long>("install_timestamp")

        // Donation prompt
        val DONATION_PROMPT_LAST_SHOWN_KEY = PrefKey<Long>("donation_prompt_last_shown")
        /**
         * resetDonationPrompt removes this key together with the last-shown time.
         */
        val DONATION_PROMPT_DISMISSED_KEY = PrefKey<Boolean>("donation_prompt_dismissed")

        // Developer / debug mode
        val DEV_MODE_ENABLED_KEY = PrefKey<Boolean>("dev_mode_enabled")

        // Cloud backup
        val CLOUD_BACKUP_ENABLED_KEY = PrefKey<Boolean>("cloud_backup_enabled")

        /** The per-mode exercise list key. */
        fun exerciseKeyFor(mode: ExerciseMode): Preferences.Key<String> {
            val key = when (mode) {
                // The when has no else branch, so adding a ExerciseMode entry stops compiling until
                // it gets a storage key. The same mapping is repeated in updateUsedExercises and
                // saveExercisesForMode and must stay identical.
                ExerciseMode.HOME_WORKOUT -> EXERCISES_HOME_WORKOUT_KEY
                ExerciseMode.HOME_MOBILITY -> EXERCISES_HOME_MOBILITY_KEY
                ExerciseMode.OFFICE -> EXERCISES_OFFICE_KEY
            }
            // Callers outside this class can use this key to read or observe one mode's stored
            // list directly.
            return key
        }

        // Maps English and German exercise names to their exercise keys.
        val exerciseDefinitionsByName: Map<String, String> = mapOf(
            "Push Ups" to "exercise_push_ups",
            "Squats" to "exercise_squats",
            "Deadlifts" to "exercise_deadlifts",
            "Lunges" to "exercise_lunges",
            "Sit Ups" to "exercise_sit_ups",
            "Superman Angels" to "exercise_superman_angels",
            "Plank" to "exercise_plank",
            "Glute Bridge" to "exercise_glute_bridge",
            "Cat-Cow Stretch" to "exercise_cat_cow",
            "Child's Pose" to "exercise_childs_pose",
            "Downward Dog" to "exercise_downward_dog",
            "Seated Spinal Twist" to "exercise_seated_twist",
            "Hip Circles" to "exercise_hip_circles",
            "Standing Forward Fold" to "exercise_standing_forward_fold",
            "Thread the Needle" to "exercise_thread_the_needle",
            "Pigeon Stretch" to "exercise_pigeon_stretch",
            "Shoulder Blade Squeeze" to "exercise_shoulder_blade_squeeze",
            "Chest Opener" to "exercise_chest_opener",
            "Neck Stretch" to "exercise_neck_stretch",
            "Calf Raises" to "exercise_calf_raises",
            "Seated Leg Extension" to "exercise_seated_leg_extension",
            "Wrist Circles" to "exercise_wrist_circles",
            "Ankle Circles" to "exercise_ankle_circles",
            "Seated Cat-Cow" to "exercise_seated_cat_cow",
            "Seated Core Bracing" to "exercise_seated_core_bracing",
            "Liegestütze" to "exercise_push_ups",
            "Kniebeugen" to "exercise_squats",
            "Kniebeuge" to "exercise_squats",
            "Kreuzheben" to "exercise_deadlifts",
            "Ausfallschritte" to "exercise_lunges",
            "Ausfallschritt" to "exercise_lunges",
            "Hüftheben" to "exercise_glute_bridge",
            "Katze-Kuh" to "exercise_cat_cow",
            "Kindhaltung" to "exercise_childs_pose",
            "Herabschauender Hund" to "exercise_downward_dog",
            "Rumpfdrehung" to "exercise_seated_twist",
            "Hüftkreise" to "exercise_hip_circles",
            "Stehende Vorbeuge" to "exercise_standing_forward_fold",
            "Schulterblätter zusammenziehen" to "exercise_shoulder_blade_squeeze",
            "Brustöffner" to "exercise_chest_opener",
            "Nacken dehnen" to "exercise_neck_stretch",
            "Wadenheben" to "exercise_calf_raises",
            "Sitzende Beinstreckung" to "exercise_seated_leg_extension",
            "Handgelenke kreisen" to "exercise_wrist_circles",
            "Fußgelenke kreisen" to "exercise_ankle_circles",
            "Katze-Kuh im Sitzen" to "exercise_seated_cat_cow",
            "Bauchspannung halten" to "exercise_seated_core_bracing"
        )
    }
}

/** Every setting read at one moment, with defaults filled in. */
data class SettingsSnapshot(
    val timerHours: Int,
    val timerMinutes: Int,
    val repsMin: Int,
    val repsMax: Int,
    val repsLinked: Boolean,
    val exercises: List<Exercise>,
    val exerciseMode: ExerciseMode,
    val homeWorkoutExercises: List<Exercise>,
    val homeMobilityExercises: List<Exercise>,
    val officeExercises: List<Exercise>,
    val language: String,
    val themeMode: String,
    val beepVolume: Int,
    val vibrationEnabled: Boolean,
    val beepCount: Int,
    val keepScreenOn: Boolean,
    val autoRestart: Boolean,
    val dynamicIncreaseEnabled: Boolean,
    val breaksSinceLastIncrease: Int,
    val ttsEnabled: Boolean,
    val customSoundUri: String?,
    val workScheduleEnabled: Boolean,
    val weekSchedule: List<DayPlan>,
    val autoModeByDay: Boolean,
)
