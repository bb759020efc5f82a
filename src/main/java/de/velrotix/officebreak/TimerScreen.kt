package de.velrotix.officebreak

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.velrotix.officebreak.data.ExerciseMode
import kotlinx.coroutines.launch
import unnamed.ComposeRowCell
import unnamed.ComposableSlots
import unnamed.DonationPromptDialog
import unnamed.Period
import unnamed.TimerViewModel

private val StopTitle = ComposableSlots.slot(22)
private val StopMessage = ComposableSlots.slot(21)
private val KeepGoing = ComposableSlots.label(16)
private val StopConfirm = ComposableSlots.label(17)
private val WizardBack = ComposableSlots.label(15)
private val WizardDone = ComposableSlots.label(13)

/** The main screen: the top-bar destinations and the timer (set-up, running, paused, work ended). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimerScreen(viewModel: TimerViewModel, navigate: (Screen) -> Unit) {
    val timerState by viewModel.serviceState.collectAsState()
    val hours = viewModel.hours.collectAsState()
    val minutes = viewModel.minutes.collectAsState()
    val repsMin = viewModel.repsMin.collectAsState()
    val repsMax = viewModel.repsMax.collectAsState()
    val repsLinked = viewModel.repsLinked.collectAsState()
    val stopDialog = remember { mutableStateOf(false) }
    val cell = remember(viewModel) { ComposeRowCell(viewModel, hours, minutes, repsMin, repsMax, repsLinked, stopDialog) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    IconButton(onClick = { navigate(Screen.STATISTICS) }, content = ComposableSlots.statisticsAction)
                    IconButton(onClick = { navigate(Screen.ACHIEVEMENTS) }, content = ComposableSlots.achievementsAction)
                    IconButton(onClick = { navigate(Screen.EXERCISES) }, content = ComposableSlots.exercisesAction)
                    IconButton(onClick = { navigate(Screen.SETTINGS) }, content = ComposableSlots.settingsAction)
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            AnimatedContent(targetState = timerState, contentKey = { it::class }, label = "timer") { state ->
                cell.invoke(this, state, currentComposer, 0)
            }
        }
    }
    if (stopDialog.value) {
        AlertDialog(
            onDismissRequest = { stopDialog.value = false },
            title = StopTitle,
            text = StopMessage,
            confirmButton = { TextButton(onClick = { stopDialog.value = false; viewModel.stopTimer() }, content = StopConfirm) },
            dismissButton = { TextButton(onClick = { stopDialog.value = false }, content = KeepGoing) }
        )
    }
    DonationPromptDialog(viewModel)
}

/** First run: the four wizard pages (interval, mode, work schedule, summary); finishing stores them. */
@Composable
fun OnboardingWizard(viewModel: TimerViewModel) {
    var period by remember { mutableStateOf(Period(viewModel.hours.value, viewModel.minutes.value)) }
    var mode by remember { mutableStateOf(viewModel.exerciseMode.value) }
    val scheduleEnabled = remember { mutableStateOf(viewModel.workScheduleEnabled.value) }
    val days = remember { mutableStateOf(viewModel.weekSchedule.value) }
    val autoModeByDay = remember { mutableStateOf(viewModel.autoModeByDayEnabled.value) }
    val pager = rememberPagerState { 4 }
    val scope = rememberCoroutineScope()
    val cell = ComposeRowCell(period, { period = it as Period }, mode, { mode = it as ExerciseMode }, scheduleEnabled, days, autoModeByDay)
    Scaffold(
        bottomBar = {
            Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                TextButton(
                    onClick = { scope.launch { pager.animateScrollToPage(pager.currentPage - 1) } },
                    enabled = pager.currentPage > 0,
                    content = WizardBack
                )
                Text(stringResource(R.string.root_step, pager.currentPage + 1, 4))
                if (pager.currentPage < 3) {
                    Button(onClick = { scope.launch { pager.animateScrollToPage(pager.currentPage + 1) } }) { Text(stringResource(R.string.root_next)) }
                } else {
                    Button(
                        onClick = { viewModel.finishOnboarding(period.hours, period.minutes, mode, scheduleEnabled.value, days.value, autoModeByDay.value) },
                        content = WizardDone
                    )
                }
            }
        }
    ) { padding ->
        HorizontalPager(pager, Modifier.fillMaxSize().padding(padding), userScrollEnabled = false) { page ->
            cell.invoke(this, page, currentComposer, 0)
        }
    }
}
