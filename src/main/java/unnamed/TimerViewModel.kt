/*
 * Holds the timer app's screen state and commands. Stored settings and statistics from the two
 * repositories become state flows, and user actions are launched as coroutines that write back to
 * those stores; the flows then update from the stores. The current break's exercise and reps are
 * restored first from the SavedStateHandle, then from the break persisted in settings, and every
 * later change is written back to the handle. The foreground timer service is started, restarted
 * or stopped through intents. Sound previews share audioTrack, mediaPlayer and previewJob, which
 * the synchronized preview methods start and release.
 */
package unnamed

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import de.velrotix.officebreak.data.ExerciseMode
import de.velrotix.officebreak.service.TimerService
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

/**
 * Property initializers and init blocks run top to bottom. The first init block must assign
 * _currentExercise and _currentReps before currentExercise, currentReps and showDonationPrompt are
 * initialized further down.
 */
class TimerViewModel(
    @JvmField val application: Application,
    private val savedState: SavedStateHandle
) : AndroidViewModel(application) {
    /**
     * Both repositories are built from the application context, so each ViewModel instance has its
     * own pair.
     */
    val settingsRepository = SettingsRepository(application)
    val statsRepository = StatsRepository(application)

    private val sessionState = SessionState
    private val serviceLauncher = ServiceLauncher(application)
    private val json: Json = JsonProvider.json

    /**
     * Copies the shared Json configuration with prettyPrint switched on, so backups are written
     * indented while all other encoding here keeps the shared settings.
     */
    val settingsBackup = SettingsBackup(
        settingsRepository,
        statsRepository,
        Json(JsonProvider.json) { prettyPrint = true }
    )

    /**
     * Null means there is no dump to show; loadSettingsDump fills it and clearSettingsDump empties
     * it again.
     */
    @JvmField val settingsDump = MutableStateFlow<String?>(null)
    @JvmField val newAchievements = MutableStateFlow<List<Achievement>>(emptyList())

    /**
     * Public and mutable so the helper coroutines can set or clear the suggestion; screens read it
     * through suggestion.
     */
    val _suggestion = MutableStateFlow<ProgressionSuggestion?>(null)
    val suggestion = _suggestion.asStateFlow()

    /**
     * A state, not a shared flow, so a result set while no screen collects is still shown later.
     * The screen sets it back to null once shown.
     */
    @JvmField val events = MutableStateFlow<UiEvent?>(null)
    /**
     * Null means no error to show; clearAddExerciseError resets it after display.
     */
    @JvmField val addExerciseError = MutableStateFlow<Int?>(null)

    /**
     * A blank stored URI becomes null, so playPreviewSound treats an empty setting as having no
     * custom sound and plays the beep instead.
     */
    @JvmField val customSoundUri = settingsRepository.customSoundUriFlow
        .map { uri -> uri?.takeIf { it.isNotBlank() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val serviceState = sessionState.serviceState

    /**
     * These flows are shared eagerly because start, suggestProgression and applyDayDefaultMode
     * callers read .value with no subscriber present. Until the store emits, the defaults apply,
     * for example 0 h and 30 min.
     */
    val hours = settingsRepository.timerHoursFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val minutes = settingsRepository.timerMinutesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 30)
    val repsMin = settingsRepository.repsMinFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 10)
    val repsMax = settingsRepository.repsMaxFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 10)
    val repsLinked = settingsRepository.repsLinkedFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val exerciseMode = settingsRepository.exerciseModeFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, ExerciseMode.HOME_WORKOUT)
    val exercises = settingsRepository.exercisesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val language = settingsRepository.languageFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, "system")
    /**
     * WhileSubscribed flows collect only while a screen observes them; a .value read with no
     * subscriber sees the initial or last cached value.
     */
    val beepVolume = settingsRepository.beepVolumeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 80)
    val vibrationEnabled = settingsRepository.vibrationEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val themeMode = settingsRepository.themeModeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "system")
    val keepScreenOn = settingsRepository.keepScreenOnFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val autoRestart = settingsRepository.autoRestartFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val beepCount = settingsRepository.beepCountFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 3)
    val ttsEnabled = settingsRepository.ttsEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    /**
     * The null default separates "not loaded yet" from a stored false.
     */
    val onboardingCompleted = settingsRepository.onboardingCompletedFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val breakState = sessionState.breakState

    val workScheduleEnabled = settingsRepository.workScheduleEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val weekSchedule = settingsRepository.weekScheduleFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, WeekScheduleUtils.DEFAULT_WEEK)
    val autoModeByDayEnabled = settingsRepository.autoModeByDayEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val modeOverride = settingsRepository.modeOverrideFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val dynamicIncreaseEnabled = settingsRepository.dynamicIncreaseEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    val breaksSinceLastIncrease = settingsRepository.breaksSinceLastIncreaseFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    val trackingEnabled = statsRepository.trackingEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val statsSummary = statsRepository.summaryFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, StatsSummary())
    /**
     * Only the set of unlocked ids is exposed, not the rest of the achievement state.
     */
    val unlockedAchievements = statsRepository.achievementStateFlow.map { it.unlockedIds }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())
    val activityRecords = statsRepository.recordsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Shared eagerly so showDonationPrompt sees the stored times even before anything else collects.
     */
    private val installTimestamp = settingsRepository.installTimestampFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val donationPromptLastShown = settingsRepository.donationPromptLastShownFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val donationPromptDismissed = settingsRepository.donationPromptDismissedFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val devModeEnabled = settingsRepository.devModeEnabledFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val cloudBackupEnabled = settingsRepository.cloudBackupEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Exercise restored after process death, if any
    private val savedExercise: Exercise? = savedState.get<String>("current_exercise")?.let { encoded ->
        try {
            // A string that no longer decodes gives null, and init then falls back to the break
            // persisted in settings.
            json.decodeFromString(Exercise.serializer(), encoded)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Declared without initializers and assigned in the init block below.
     */
    val _currentExercise: MutableStateFlow<Exercise?>
    val _currentReps: MutableStateFlow<Int?>

    init {
        // Without saved state, fall back to the break persisted in settings
        var persistedBreak: ActiveBreakState? = null
        // The settings store is read only when the SavedStateHandle held no exercise.
        if (savedExercise == null) {
            val encoded = try {
                // runBlocking makes the constructor wait for the first stored value, so the flows
                // start with the restored break instead of null.
                runBlocking { settingsRepository.activeBreakStateFlow.first() }
            } catch (e: Exception) {
                Log.w("TimerViewModel", "Failed to read persisted active break state", e)
                null
            }
            if (encoded != null) {
                persistedBreak = try {
                    json.decodeFromString(ActiveBreakState.serializer(), encoded)
                } catch (e: Exception) {
                    null
                }
            }
        }
        _currentExercise = MutableStateFlow(savedExercise ?: persistedBreak?.exercise)
        // Exercise and reps fall back separately. Saved reps win even when the exercise came from
        // the persisted break.
        _currentReps = MutableStateFlow(savedState.get<Int>("current_reps") ?: persistedBreak?.reps)
    }

    val currentExercise = _currentExercise.asStateFlow()
    val currentReps = _currentReps.asStateFlow()

    /**
     * serviceState is ignored in the lambda and only triggers a fresh evaluation with the current
     * time. WhileSubscribed(5000) keeps collecting for 5 s after the last subscriber leaves.
     */
    val showDonationPrompt = combine(
        installTimestamp,
        donationPromptLastShown,
        donationPromptDismissed,
        serviceState,
        _currentExercise
    ) { installed, lastShown, dismissed, _, exercise ->
        val now = System.currentTimeMillis()
        // For example, install time 8 days ago, never shown, not dismissed and no current
        // exercise: both gaps are at least 7 days, so the result is true. A missing install time
        // always gives false.
        installed != null && now - installed >= DONATION_PROMPT_DELAY_MS && now - (lastShown ?: 0L) >= DONATION_PROMPT_DELAY_MS && !dismissed && exercise == null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    /**
     * Set true by the play methods and set false by stopPreview.
     */
    @JvmField val previewPlaying = MutableStateFlow(false)

    /**
     * Keeps the used names and the last pick. Changing the mode empties both here and in the
     * store.
     */
    val exerciseRotation = ExerciseRotation()

    /**
     * These players are released and set to null by stopPreview.
     */
    var audioTrack: AudioTrack? = null
    var mediaPlayer: MediaPlayer? = null
    @JvmField var previewJob: Job? = null
    /**
     * Set by start and cleared by stopTimer or by a restart while auto-restart is off.
     * restartTimerService passes it on, so a restart keeps the same mode.
     */
    private var freestyle: Boolean = false

    init {
        // Runs once at creation; the process observer below repeats it on every process start.
        viewModelScope.launch { applyDayDefaultMode() }
        viewModelScope.launch {
            // drop(1) skips the stored value itself, so only a later change of the setting
            // restarts or stops the service; opening the app leaves a running timer alone.
            settingsRepository.autoRestartFlow.distinctUntilChanged().drop(1).collect { restartTimerService() }
        }
        // Store upkeep off the main thread: persist the active break, compact old statistics, install time.
        for (action in intArrayOf(0, 1, 18)) {
            // Each action gets its own coroutine, so no order among them is guaranteed.
            viewModelScope.launch(Dispatchers.IO) { TimerActionCoroutine(this@TimerViewModel, action).invoke() }
        }
        viewModelScope.launch {
            // The rotation continues where the stored one ended; then each break that falls due
            // gets its exercise, unless one is already current (restored after process death).
            exerciseRotation.used.addAll(settingsRepository.usedExerciseNamesFlow.first())
            exerciseRotation.lastId = settingsRepository.lastPickedNameFlow.first()
            // Each true emission of breakState asks for an exercise, but an exercise that is
            // already set is kept.
            breakState.filter { it }.collect { if (_currentExercise.value == null) nextExercise() }
        }
        viewModelScope.launch {
            // A null exercise stores null under the key, so a later restore finds nothing to
            // decode.
            currentExercise.collect { exercise ->
                savedState.set(
                    "current_exercise",
                    exercise?.let { json.encodeToString(Exercise.serializer(), it) }
                )
            }
        }
        viewModelScope.launch {
            // Together with the collector above, this keeps the handle in step with every change
            // to the break.
            currentReps.collect { reps -> savedState.set("current_reps", reps) }
        }

        try {
            // Only onStart is overridden, so the day mode is rechecked whenever the app process
            // comes to the foreground.
            val observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    viewModelScope.launch { applyDayDefaultMode() }
                }
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            // The process outlives this ViewModel: the observer goes when it is cleared.
            addCloseable { ProcessLifecycleOwner.get().lifecycle.removeObserver(observer) }
        } catch (e: Exception) {
            Log.w("TimerViewModel", "ProcessLifecycleOwner unavailable (likely unit test)", e)
        }
    }

    /**
     * An override mode wins over the week schedule. Applying either one switches the mode, resets
     * the rotation in memory and in the store, and clears the override. Any exception is logged
     * and not rethrown.
     */
    suspend fun applyDayDefaultMode() {
        try {
            if (!settingsRepository.autoModeByDayEnabledFlow.first()) return
            val currentMode = settingsRepository.exerciseModeFlow.first()
            val overrideMode = settingsRepository.modeOverrideFlow.first()
            if (overrideMode != null) {
                // An override that equals the current mode returns here and stays stored.
                if (overrideMode == currentMode) return
                settingsRepository.setExerciseMode(overrideMode)
                exerciseRotation.used.clear()
                exerciseRotation.lastId = null
                settingsRepository.setUsedExerciseNames(emptySet())
                settingsRepository.clearModeOverride()
                return
            }

            val plans = settingsRepository.weekScheduleFlow.first()
            // DayOfWeek ordinals run from MONDAY = 0 to SUNDAY = 6, and that index is passed to
            // findActiveDay.
            val todayIndex = LocalDate.now().dayOfWeek.ordinal
            // When no active day is found, the mode stays as it is.
            val dayPlan = WeekScheduleUtils.findActiveDay(todayIndex, plans) ?: return
            val planMode = dayPlan.exerciseMode
            if (planMode == currentMode) return
            settingsRepository.setExerciseMode(planMode)
            exerciseRotation.used.clear()
            exerciseRotation.lastId = null
            settingsRepository.setUsedExerciseNames(emptySet())
            settingsRepository.clearModeOverride()
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to apply day default mode", e)
        }
    }

    /**
     * Example: repsMax 10 and 0 h 30 min give nextReps 12 (at most 50) and 25 min (at least 5), so
     * RepsAndInterval(12, 25) is returned. repsMax 49 and a 9 min interval fail both checks, so
     * the result is null.
     */
    fun suggestProgression(): ProgressionSuggestion? {
        val nextReps = repsMax.value + 2
        val intervalMinutes = hours.value * 60 + minutes.value
        val canIncreaseReps = nextReps <= 50
        val shorterInterval = intervalMinutes - 5
        val canShortenInterval = shorterInterval >= 5
        if (canIncreaseReps && canShortenInterval) {
            return ProgressionSuggestion.RepsAndInterval(nextReps, shorterInterval)
        }
        if (canIncreaseReps) {
            return ProgressionSuggestion.Reps(nextReps)
        }
        if (canShortenInterval) {
            return ProgressionSuggestion.Interval(shorterInterval)
        }
        return null
    }

    /** Reads the store, not the state flows, so a setting written just before is already used. */
    suspend fun restartTimerService() {
        // With auto-restart off, the service is stopped and freestyle is reset.
        if (!settingsRepository.autoRestartFlow.first()) {
            freestyle = false
            serviceLauncher.stop()
            return
        }
        // Example: 1 h 15 min gives 3600 + 900 = 4500 seconds.
        val durationSeconds = settingsRepository.timerHoursFlow.first().toLong() * 3600L + settingsRepository.timerMinutesFlow.first().toLong() * 60L
        // A zero duration neither starts nor stops the service.
        if (durationSeconds <= 0L) return
        val languageCode = settingsRepository.languageFlow.first()
        val context: Context = serviceLauncher.context
        val intent = Intent(context, TimerService::class.java)
        intent.action = TimerService.ACTION_RESTART
        intent.putExtra("duration_seconds", durationSeconds)
        intent.putExtra("language", languageCode)
        intent.putExtra("freestyle", freestyle)
        // After startForegroundService, Android requires the service to call startForeground
        // promptly.
        context.startForegroundService(intent)
    }

    /**
     * All three links go through openLink; the second argument is used only in log messages.
     */
    fun openKofiLink() = openLink("https://ko-fi.com/exampleuser", "Ko-fi")
    fun openImprintLink() = openLink("https://app-vendor.example/impressum", "Imprint")
    fun openPrivacyLink() = openLink("https://app-vendor.example/datenschutz", "Privacy")

    private fun openLink(url: String, name: String) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        ).apply {
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // A missing handler app is logged rather than thrown, so the screen keeps running.
        try {
            getApplication<Application>().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("TimerViewModel", "No activity available to open $name link", e)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to open $name link", e)
        }
    }

    /** A 0.15 s beep at [volume] percent (BeepPreviewCoroutine variant 2 clears the flag). */
    @Synchronized
    fun playPreviewBeep(volume: Int) {
        // A volume of zero or less returns before stopPreview, so a preview that is already
        // playing continues.
        if (volume <= 0) return
        // stopPreview cancels any earlier preview and clears the flag. The flag must be set
        // true after that call.
        stopPreview()
        previewPlaying.value = true
        previewJob = viewModelScope.launch(Dispatchers.IO) {
            BeepPreviewCoroutine(2, volume, null, this@TimerViewModel).run()
        }
    }

    /** The custom sound through MediaPlayer (the beep when it fails), else the beep. */
    @Synchronized
    fun playPreviewSound(volume: Int) {
        // The URI is read first; null sends the call to the beep path.
        val customSound = customSoundUri.value
        if (volume <= 0) return
        // Both methods lock the same instance, and the lock is reentrant, so this nested call
        // cannot deadlock.
        if (customSound == null) return playPreviewBeep(volume)
        stopPreview()
        previewPlaying.value = true
        // Same order as in playPreviewBeep: stop, set the flag, then launch playback on IO.
        previewJob = viewModelScope.launch(Dispatchers.IO) { SettingsPlaybackCoroutine(0, volume, this@TimerViewModel, customSound).run() }
    }

    @Synchronized
    fun stopPreview() {
        // Cancelling first keeps the old preview coroutine from continuing to use the players
        // released below.
        previewJob?.cancel()
        previewJob = null

        audioTrack?.let { track ->
            try {
                // stop or release can throw on a player in the wrong state. The exception is
                // swallowed so cleanup always reaches the media player and the flag.
                track.stop()
                track.release()
            } catch (_: Exception) { }
        }
        audioTrack = null

        mediaPlayer?.let { player ->
            try {
                player.stop()
                player.release()
            } catch (_: Exception) { }
        }
        mediaPlayer = null

        previewPlaying.value = false
    }

    /**
     * Cancels the preview and releases any player when the ViewModel goes away.
     */
    override fun onCleared() {
        // Releases any player still held, so no audio resource outlives the ViewModel.
        stopPreview()
    }

    private fun launchTask(task: suspend CoroutineScope.() -> Unit) {
        // Launched in viewModelScope, so pending writes are cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(block = task)
    }

    /**
     * Runs a numbered action in the same way as the upkeep actions launched in init.
     */
    private fun launchTask(action: Int) = launchTask { TimerActionCoroutine(this@TimerViewModel, action).invoke() }

    /**
     * The setters only launch coroutines. The state flows change once the store emits, so reading
     * hours.value right after setHours can still return the old value.
     */
    fun setHours(value: Int) = launchTask(IntSettingTask(null, this, value, 2))
    fun setMinutes(value: Int) = launchTask(IntSettingTask(null, this, value, 3))
    fun setRepsMin(value: Int) = launchTask { unnamed.setRepsMin(this@TimerViewModel, value) }
    fun setRepsMax(value: Int) = launchTask(IntSettingTask(null, this, value, 4))
    fun setRepsLinked(enabled: Boolean) = launchTask(TimerSettingsCoroutine(6, this, enabled))
    fun setBeepVolume(value: Int) = launchTask(IntSettingTask(null, this, value, 1))
    fun setBeepCount(value: Int) = launchTask(IntSettingTask(null, this, value, 0))
    fun setLanguage(value: String) = launchTask(SettingsPlaybackCoroutine(1, 0, this, value))
    fun setThemeMode(value: String) = launchTask(SettingsPlaybackCoroutine(2, 0, this, value))
    fun setAutoModeByDayEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(0, this, enabled))
    fun setAutoRestart(enabled: Boolean) = launchTask(TimerSettingsCoroutine(1, this, enabled))
    fun setCloudBackupEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(2, this, enabled))
    fun setDevModeEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(3, this, enabled))
    fun setDynamicIncreaseEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(4, this, enabled))
    fun setKeepScreenOn(enabled: Boolean) = launchTask(TimerSettingsCoroutine(5, this, enabled))
    fun setTrackingEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(7, this, enabled))
    fun setTtsEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(8, this, enabled))
    fun setVibrationEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(9, this, enabled))
    fun setWorkScheduleEnabled(enabled: Boolean) = launchTask(TimerSettingsCoroutine(10, this, enabled))
    /**
     * Goes through the shared launch helper with no explicit dispatcher.
     */
    fun setExerciseMode(mode: ExerciseMode) { unnamed.launch(viewModelScope, null, CapturedSuspendTask(null, this, mode), 3) }
    fun setCustomSoundUri(uri: Uri) { unnamed.launch(viewModelScope, null, CapturedSuspendTask(this, uri, null, 11), 3) }
    /**
     * The preview stops first, so the old custom sound does not keep playing after it is cleared.
     */
    fun clearCustomSound() {
        stopPreview()
        launchTask(4)
    }

    /** Trimmed and cut to 100 characters; a blank name adds nothing. */
    fun addExercise(name: String) {
        // Example: "  Squats  " becomes "Squats", and a 150-character name keeps its first 100
        // characters.
        val trimmed = name.trim().take(100)
        if (trimmed.isNotEmpty()) launchTask(AddExerciseTask(null, this, trimmed))
    }
    fun toggleExercise(index: Int) = launchTask(IntSettingTask(null, this, index, 5))
    fun removeExercise(index: Int) = launchTask(IntSettingTask(null, index, this))
    fun clearAddExerciseError() {
        addExerciseError.value = null
    }

    /**
     * The coroutine receives both the day index and the new plan.
     */
    fun updateDaySchedule(index: Int, day: DayPlan) = launchTask { ScheduleUpdateCoroutine(1, this@TimerViewModel, index, day, null).run(this) }
    fun clearModeOverride() = launchTask(6)

    /** ViewModelAction 6; 7 starts anyway past work hours, ignoring the schedule. */
    fun startTimer() = start(false)
    fun startAnyway() = start(true)
    /**
     * Uses the eagerly shared hours, minutes and language. Example: 0 h 45 min gives 2700 s; 0 h 0
     * min starts nothing, but freestyle is still updated.
     */
    private fun start(ignoreSchedule: Boolean) {
        freestyle = ignoreSchedule
        val durationSeconds = hours.value * 3600L + minutes.value * 60L
        if (durationSeconds > 0L) serviceLauncher.start(durationSeconds, language.value, freestyle)
    }
    fun stopTimer() {
        freestyle = false
        // Resets freestyle before stopping, so a later restart runs with the schedule again.
        serviceLauncher.stop()
    }

    /** Picks the break's exercise (no repeat until the mode's enabled list is used up) and reps. */
    fun nextExercise() {
        // Called by the breakState collector in init whenever a break falls due with no exercise
        // set.
        unnamed.launch(viewModelScope, null, CapturedSuspendTask(this, null, 10), 3)
    }

    /** Break done: the break is recorded, the progression checked and the next interval started. */
    fun completeBreak() {
        // The values are captured before the flows are cleared, so the stats coroutine still
        // receives them. With no current exercise, the call does nothing, so a repeated call
        // records only once.
        val exercise = _currentExercise.value ?: return
        val reps = _currentReps.value
        _currentExercise.value = null
        _currentReps.value = null
        launchTask { BreakStatsCoroutine(this@TimerViewModel, exercise, reps).run() }
    }
    /**
     * Both accept methods run top-level helpers that receive this ViewModel.
     */
    fun acceptMoreReps() = launchTask { increaseReps(this@TimerViewModel) }
    fun acceptShorterInterval() = launchTask { decreaseInterval(this@TimerViewModel) }
    fun dismissSuggestion() = launchTask(5)

    /** Kept in settings so the break survives process death; null clears it. */
    suspend fun persistActiveBreak(exercise: Exercise?, reps: Int?) {
        // A failed write is logged, not thrown. The in-memory break stays as it is.
        try {
            if (exercise == null) settingsRepository.clearActiveBreakState()
            else settingsRepository.setActiveBreakState(json.encodeToString(ActiveBreakState.serializer(), ActiveBreakState(exercise, reps)))
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to persist active break state", e)
        }
    }

    /**
     * The five writes run in order, and one failure skips the writes after it. The two toggles
     * below still run afterwards, one after the other, in the same coroutine.
     */
    fun finishOnboarding(hours: Int, minutes: Int, mode: ExerciseMode, workScheduleEnabled: Boolean, days: List<DayPlan>, autoModeByDay: Boolean) = launchTask {
        try {
            settingsRepository.setTimerHours(hours)
            settingsRepository.setTimerMinutes(minutes)
            settingsRepository.setExerciseMode(mode)
            settingsRepository.setWeekSchedule(days)
            settingsRepository.setOnboardingCompleted(true)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to finish onboarding", e)
        }
        TimerSettingsCoroutine(10, this@TimerViewModel, workScheduleEnabled).invoke(this)
        TimerSettingsCoroutine(0, this@TimerViewModel, autoModeByDay).invoke(this)
    }
    fun resetOnboarding() = launchTask(14)

    fun exportData(uri: Uri) {
        // The export runs on the IO dispatcher with the application context and the target URI.
        viewModelScope.launch(Dispatchers.IO, block = ExportTask(application, this, uri))
    }
    fun importData(uri: Uri) {
        // The import also runs on IO, through the shared launch helper.
        unnamed.launch(viewModelScope, Dispatchers.IO, SuspendTask(application, uri, this, null), 2)
    }
    fun resetStats() = launchTask(15)
    fun clearAllData() = launchTask(3)
    fun loadSettingsDump() = launchTask(7)
    fun clearSettingsDump() {
        // Clears the shown dump without touching the store.
        settingsDump.value = null
    }

    /**
     * The donation actions only launch numbered actions; showDonationPrompt follows once the
     * stored times and flags change.
     */
    fun dismissDonationPrompt() = launchTask(8)
    fun snoozeDonationPrompt() = launchTask(9)
    fun markDonationPromptShown() = launchTask(10)
    fun markDonationPromptSupported() = launchTask(11)
    fun resetDonationPromptForTesting() = launchTask(13)
}

/**
 * 7 days × 24 h × 60 min × 60 s × 1000 = 604,800,000 ms. The same gap applies both after install
 * and after the last showing.
 */
private const val DONATION_PROMPT_DELAY_MS = 7L * 24 * 60 * 60 * 1000
