package de.velrotix.officebreak

import android.content.res.Resources
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResultCallback
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import java.util.Locale
import unnamed.AboutScreen
import unnamed.BackupScreen
import unnamed.ColorScheme
import unnamed.ComposableSlots
import unnamed.ExercisesScreen
import unnamed.ScheduleScreen
import unnamed.SettingsScreen
import unnamed.ThemeColors
import unnamed.TimerViewModel

/** The notification-permission result of MainActivity's launcher: nothing depends on the answer. */
class PermissionResultCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) = Unit
}

/** MainActivity's root content (the composable lambda it passes to setContent). */
class RootContent(activity: MainActivity) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { AppRoot(activity) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) =
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

enum class Screen { TIMER, STATISTICS, ACHIEVEMENTS, SETTINGS, EXERCISES, SCHEDULE, BACKUP, ABOUT }

@Composable
fun AppRoot(activity: MainActivity) {
    val viewModel: TimerViewModel = viewModel()
    val themeMode by viewModel.themeMode.collectAsState()
    val keepScreenOn by viewModel.keepScreenOn.collectAsState()
    val language by viewModel.language.collectAsState()
    val onboarded by viewModel.onboardingCompleted.collectAsState()
    val exercise by viewModel.currentExercise.collectAsState()
    val reps by viewModel.currentReps.collectAsState()

    LaunchedEffect(keepScreenOn) {
        if (keepScreenOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    // attachBaseContext applies the stored language; a change made afterwards takes effect by recreating.
    val applied = remember { activity.resources.configuration.locales[0].toLanguageTag() }
    var synced by remember { mutableStateOf(false) }
    LaunchedEffect(language) {
        val wanted = if (language == "system") Resources.getSystem().configuration.locales[0] else Locale.forLanguageTag(language)
        if (wanted.toLanguageTag() == applied) synced = true else if (synced) activity.recreate()
    }

    AppTheme(themeMode) {
        Surface {
            val currentExercise = exercise
            val currentReps = reps
            when {
                onboarded == null -> Unit
                onboarded == false -> OnboardingWizard(viewModel)
                currentExercise != null && currentReps != null -> BreakScreen(viewModel, currentExercise, currentReps)
                else -> Navigation(viewModel)
            }
            ProgressionDialog(viewModel)
        }
    }
}

@Composable
fun AppTheme(themeMode: String, content: @Composable () -> Unit) {
    val dark = when (themeMode) {
        "dark" -> true
        "light" -> false
        else -> isSystemInDarkTheme()
    }
    val colors = if (dark) ThemeColors.darkScheme else ThemeColors.lightScheme
    MaterialTheme(colorScheme = colors.toMaterial(dark), content = content)
}

private fun ColorScheme.toMaterial(dark: Boolean): androidx.compose.material3.ColorScheme {
    fun c(value: Long) = Color(value.toULong())
    return if (dark) darkColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        secondaryContainer = c(secondaryContainer), onSecondaryContainer = c(onSecondaryContainer),
        tertiary = c(tertiary), onTertiary = c(onTertiary), tertiaryContainer = c(tertiaryContainer),
        onTertiaryContainer = c(onTertiaryContainer), surface = c(surface), onSurface = c(onSurface),
        background = c(background), onBackground = c(onBackground)
    ) else lightColorScheme(
        primary = c(primary), onPrimary = c(onPrimary), primaryContainer = c(primaryContainer),
        onPrimaryContainer = c(onPrimaryContainer), secondary = c(secondary), onSecondary = c(onSecondary),
        secondaryContainer = c(secondaryContainer), onSecondaryContainer = c(onSecondaryContainer),
        tertiary = c(tertiary), onTertiary = c(onTertiary), tertiaryContainer = c(tertiaryContainer),
        onTertiaryContainer = c(onTertiaryContainer), surface = c(surface), onSurface = c(onSurface),
        background = c(background), onBackground = c(onBackground)
    )
}

/** The screen stack: TIMER at the bottom; back (system or arrow) pops. */
@Composable
private fun Navigation(viewModel: TimerViewModel) {
    val stack = rememberSaveable(
        saver = listSaver(save = { it.map(Screen::name) }, restore = { it.map(Screen::valueOf).toMutableStateList() })
    ) { mutableStateListOf(Screen.TIMER) }
    val navigate: (Screen) -> Unit = { stack.add(it) }
    val back: () -> Unit = { if (stack.size > 1) stack.removeAt(stack.lastIndex) }
    BackHandler(enabled = stack.size > 1, onBack = back)
    when (stack.last()) {
        Screen.TIMER -> TimerScreen(viewModel, navigate)
        Screen.STATISTICS -> StatisticsScreen(viewModel, back)
        Screen.ACHIEVEMENTS -> AchievementsScreen(viewModel, back)
        Screen.SETTINGS -> SettingsScreen(viewModel, navigate, back)
        Screen.EXERCISES -> ExercisesScreen(viewModel, back)
        Screen.SCHEDULE -> ScheduleScreen(viewModel, back)
        Screen.BACKUP -> BackupScreen(viewModel, back)
        Screen.ABOUT -> AboutScreen(viewModel, back)
    }
}

/** The shell of every sub-screen: a top bar with the title and a back arrow. */
@Composable
fun SubScreen(title: String, back: () -> Unit, content: @Composable (PaddingValues) -> Unit) =
    SubScreen({ Text(title) }, BackArrow, back, content)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubScreen(
    title: @Composable () -> Unit,
    backArrow: @Composable () -> Unit,
    back: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    Scaffold(
        topBar = { TopAppBar(title = title, navigationIcon = { IconButton(onClick = back, content = backArrow) }) },
        content = content
    )
}

private val BackArrow = ComposableSlots.slot(14)
