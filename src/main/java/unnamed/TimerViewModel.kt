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
import androidx.lifecycle.viewModelScope
import de.velrotix.officebreak.service.TimerService
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

class TimerViewModel(
    application: Application,
    private val savedState: SavedStateStore
) : AndroidViewModel(application) {
    private val settingsRepository = SettingsRepository(application)
    private val timerPreferences = TimerPreferences(application)

    private val sessionState = SessionState
    private val serviceLauncher = ServiceLauncher(application)
    private val json: Json = JsonProvider.json

    /**
     * A separate pretty-printing copy of the shared configuration, used only for backups.
     */
    private val settingsBackup = SettingsBackup(
        settingsRepository,
        timerPreferences,
        Json(JsonProvider.json) { prettyPrint = true }
    )

    private val _timerState = MutableStateFlow<TimerState>(TimerState.Idle)
    val timerState = _timerState.asStateFlow()

    private val _suggestion = MutableStateFlow<ProgressionSuggestion?>(null)
    val suggestion = _suggestion.asStateFlow()

    /**
     * The one-slot buffer lets an event be emitted to active collectors without suspending. With
     * no collectors, events are dropped.
     */
    private val _events = MutableSharedFlow<TimerEvent>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    /**
     * A blank URI is treated as no custom sound. The flow is shared eagerly so the value is
     * current before any screen subscribes.
     */
    private val customSoundUri = settingsRepository.customSoundUriFlow
        .map { uri -> uri?.takeIf { it.isNotBlank() } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val serviceState = sessionState.serviceState

    val hours = settingsRepository.timerHoursFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
    val minutes = settingsRepository.timerMinutesFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 30)
    val repsMin = settingsRepository.repsMinFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 10)
    val repsMax = settingsRepository.repsMaxFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 10)
    val repsLinked = settingsRepository.repsLinkedFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val exerciseMode = settingsRepository.exerciseModeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ExerciseMode.HOME_WORKOUT)
    val exercises = settingsRepository.exercisesFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val language = settingsRepository.languageFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "system")
    val volume = settingsRepository.volumeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 80)
    val soundEnabled = settingsRepository.soundEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val theme = settingsRepository.themeFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "system")
    val keepScreenOn = settingsRepository.keepScreenOnFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val timerEnabled = settingsRepository.timerEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val repeatCount = settingsRepository.repeatCountFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 3)
    val autoStart = settingsRepository.autoStartFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val customBreakMessage = settingsRepository.customBreakMessageFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val breakState = sessionState.breakState

    val vibrate = settingsRepository.vibrateFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val weekSchedules = settingsRepository.weekSchedulesFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), defaultWeekSchedules)
    val scheduleEnabled = settingsRepository.scheduleEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val modeOverride = settingsRepository.modeOverrideFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    val hapticFeedback = settingsRepository.hapticFeedbackFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    private val streak = settingsRepository.streakFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    private val _activeBreak = MutableStateFlow<ActiveBreakState?>(null)
    val activeBreak = _activeBreak.asStateFlow()

    val trackingEnabled = timerPreferences.trackingEnabledFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)
    val overlay = timerPreferences.overlayFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OverlaySettings())
    val intensity = timerPreferences.intensityFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), IntensitySettings())
    val completedExercises = timerPreferences.completedExercisesFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    private val _sessionExercises = MutableStateFlow<List<Exercise>>(emptyList())
    val sessionExercises = _sessionExercises.asStateFlow()

    /**
     * Shared eagerly so canStart sees stored progress even before anything else collects.
     */
    private val elapsedSeconds = settingsRepository.elapsedSecondsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    private val totalSeconds = settingsRepository.totalSecondsFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)
    private val isWarned = settingsRepository.isWarnedFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isOverdue = settingsRepository.isOverdueFlow
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val isSoundPlaying = settingsRepository.isSoundPlayingFlow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    private val _breakCountdown = MutableStateFlow<Int?>(null)
    val breakCountdown = _breakCountdown.asStateFlow()

    // Exercise restored after process death, if any
    private val savedExercise: Exercise? = savedState.get<String>("current_exercise")?.let { encoded ->
        try {
            // Corrupt or incompatible JSON yields null, so the persisted break is used instead.
            json.decodeFromString(Exercise.serializer(), encoded)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Both flows are assigned in the init block below. Any property that reads them must be
     * declared after that block, because initializers run in declaration order.
     */
    private val _currentExercise: MutableStateFlow<Exercise?>
    private val _currentReps: MutableStateFlow<Int?>

    init {
        // Without saved state, fall back to the break persisted in settings
        var persistedBreak: ActiveBreakState? = null
        if (savedExercise == null) {
            val encoded = try {
                // Blocks the constructing thread until the settings store yields its first value.
                // This only runs when no exercise came back from saved state.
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
        // Saved state wins over the persisted break. Reps fall back separately, so saved reps can
        // pair with an exercise taken from the persisted break.
        _currentExercise = MutableStateFlow(savedExercise ?: persistedBreak?.exercise)
        _currentReps = MutableStateFlow(savedState.get<Int>("current_reps") ?: persistedBreak?.reps)
    }

    /**
     * Must stay below the first init block. Reading the backing flows any earlier would see them
     * unassigned.
     */
    val currentExercise = _currentExercise.asStateFlow()
    val currentReps = _currentReps.asStateFlow()

    /**
     * serviceState's value is ignored. It is combined only so the result is recomputed whenever
     * the service changes.
     */
    val canStart = combine(
        elapsedSeconds,
        totalSeconds,
        isWarned,
        serviceState,
        _currentExercise
    ) { elapsed, total, warned, _, exercise ->
        elapsed > 0 && total > 0 && !warned && exercise != null
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    private val _isBreakActive = MutableStateFlow(false)
    val isBreakActive = _isBreakActive.asStateFlow()

    private var exerciseRotation = ExerciseRotation()

    private var audioTrack: AudioTrack? = null
    private var mediaPlayer: MediaPlayer? = null
    private var countdownJob: Job? = null
    private var freestyle: Boolean = false

    init {
        viewModelScope.launch { applyDayDefaultMode() }
        viewModelScope.launch {
            // drop(1) skips the placeholder true from stateIn. A stored false still arrives as a
            // change and stops the service once at startup.
            timerEnabled.drop(1).collect { restartTimerService() }
        }
        viewModelScope.launch {
            // Mirrors the exercise into saved state as JSON. Null clears the entry.
            currentExercise.collect { exercise ->
                savedState.set(
                    "current_exercise",
                    exercise?.let { json.encodeToString(Exercise.serializer(), it) }
                )
            }
        }
        viewModelScope.launch {
            currentReps.collect { reps -> savedState.set("current_reps", reps) }
        }

        // Re-applies the day mode each time the app comes to the foreground. The catch keeps
        // construction working where ProcessLifecycleOwner is unavailable.
        try {
            val observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    viewModelScope.launch { applyDayDefaultMode() }
                }
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        } catch (e: Exception) {
            Log.w("TimerViewModel", "ProcessLifecycleOwner unavailable (likely unit test)", e)
        }
    }

    private suspend fun applyDayDefaultMode() {
        try {
            if (!settingsRepository.scheduleEnabledFlow.first()) return
            val currentMode = settingsRepository.exerciseModeFlow.first()
            val overrideMode = settingsRepository.modeOverrideFlow.first()
            // An override takes precedence over the week plan and is used once: it is cleared
            // after being applied. If it already matches the current mode, it is left in place.
            if (overrideMode != null) {
                if (overrideMode == currentMode) return
                settingsRepository.setExerciseMode(overrideMode)
                // A mode change resets the rotation and the stored recent exercises, so picks from
                // the old mode do not carry over.
                exerciseRotation.usedExercises.clear()
                exerciseRotation.lastExercise = null
                settingsRepository.setRecentExercises(emptySet())
                settingsRepository.setModeOverride(null)
                return
            }

            val plans = settingsRepository.weekSchedulesFlow.first()
            // Uses the system default zone. ordinal counts Monday as 0 and Sunday as 6.
            val todayIndex = LocalDate.now().dayOfWeek.ordinal
            val dayPlan = findActiveDay(todayIndex, plans) ?: return
            val planMode = dayPlan.exerciseMode
            if (planMode == currentMode) return
            settingsRepository.setExerciseMode(planMode)
            exerciseRotation.usedExercises.clear()
            exerciseRotation.lastExercise = null
            settingsRepository.setRecentExercises(emptySet())
            settingsRepository.setModeOverride(null)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to apply day default mode", e)
        }
    }

    /**
     * Reads the current state values. Until these are first collected they hold the defaults 0 h,
     * 30 min and 10 reps. With repsMax 10 and a 30-minute interval this suggests 12 reps and 25
     * minutes. Reps are capped at 50 and the interval may not drop below 5, so null means neither
     * can change.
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

    private fun restartTimerService() {
        if (!timerEnabled.value) {
            // freestyle is reset only when the timer is turned off.
            freestyle = false
            serviceLauncher.stop()
            return
        }
        // Long arithmetic. For example, 1 h 30 min gives 5400 s.
        val durationSeconds = hours.value.toLong() * 3600L + minutes.value.toLong() * 60L
        // A zero duration leaves any running service untouched.
        if (durationSeconds <= 0L) return
        val languageCode = language.value
        val context: Context = serviceLauncher.context
        val intent = Intent(context, TimerService::class.java)
        intent.action = "de.velrotix.officebreak.ACTION_RESTART"
        intent.putExtra("duration_seconds", durationSeconds)
        intent.putExtra("language", languageCode)
        intent.putExtra("freestyle", freestyle)
        context.startForegroundService(intent)
    }

    fun openKoFiLink() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://ko-fi.com/exampleuser")
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            getApplication<Application>().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("TimerViewModel", "No activity available to open Ko-fi link", e)
        } catch (e: Exception) {
            Log.e("TimerViewModel", "Failed to open Ko-fi link", e)
        }
    }

    fun startBreak(durationSec: Int) {
        if (durationSec <= 0) return
        // stopPlayback cancels any earlier countdown and clears the flag. The flag must be set
        // true after that call.
        stopPlayback()
        _isBreakActive.value = true
        countdownJob = viewModelScope.launch(Dispatchers.IO) {
            // 1000L widens to Long before multiplying. For example, 90 s becomes 90000 ms.
            delay(durationSec * 1000L)
            stopPlayback()
        }
    }

    fun stopPlayback() {
        countdownJob?.cancel()
        countdownJob = null

        // Exceptions are swallowed so the references are still cleared and the flag still reset.
        // Because the fields are nulled, a second call only clears the flag again.
        audioTrack?.let { track ->
            try {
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

        _isBreakActive.value = false
    }

    /**
     * Cancels the countdown and releases any player when the ViewModel goes away.
     */
    override fun onCleared() {
        stopPlayback()
    }
}
