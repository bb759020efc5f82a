package de.velrotix.officebreak

import android.speech.tts.TextToSpeech
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import unnamed.ComposableSlots
import unnamed.Exercise
import unnamed.IconHelper
import unnamed.ProgressionSuggestion
import unnamed.TimerViewModel

private val DoneLabel = ComposableSlots.label(14)
private val ProgressionTitle = ComposableSlots.slot(19)
private val MoreReps = ComposableSlots.label(22)
private val ShorterInterval = ComposableSlots.label(23)
private val NoThanks = ComposableSlots.label(21)

/** The break: the exercise and its reps (spoken when TTS is on); "done" records it and starts the next interval. */
@Composable
fun BreakScreen(viewModel: TimerViewModel, exercise: Exercise, reps: Int) {
    val context = LocalContext.current
    val name = exercise.definition?.let { IconHelper.forKey(context, it) } ?: exercise.name
    val ttsEnabled by viewModel.ttsEnabled.collectAsState()
    if (ttsEnabled) Speak(stringResource(R.string.root_break_spoken, name, reps))
    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(horizontal = 32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.root_break_title), style = MaterialTheme.typography.titleLarge, color = MaterialTheme.colorScheme.primary)
            Spacer(Modifier.height(24.dp))
            Text(name, style = MaterialTheme.typography.headlineLarge, textAlign = TextAlign.Center)
            Spacer(Modifier.height(8.dp))
            Text(stringResource(R.string.root_break_reps, reps), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(48.dp))
            Button(onClick = viewModel::completeBreak, Modifier.fillMaxWidth().height(56.dp), content = DoneLabel)
        }
    }
}

/** Speaks [text] once in the app's language. */
@Composable
private fun Speak(text: String) {
    val context = LocalContext.current
    DisposableEffect(text) {
        lateinit var tts: TextToSpeech
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts.language = context.resources.configuration.locales[0]
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "break")
            }
        }
        onDispose { tts.shutdown() }
    }
}

/** After a break: offers more reps and / or a shorter interval; either answer starts the next interval. */
@Composable
fun ProgressionDialog(viewModel: TimerViewModel) {
    val suggestion by viewModel.suggestion.collectAsState()
    val shown = suggestion ?: return
    val text = when (shown) {
        is ProgressionSuggestion.Reps -> stringResource(R.string.root_progress_reps, shown.reps)
        is ProgressionSuggestion.Interval -> stringResource(R.string.root_progress_interval, shown.minutes)
        is ProgressionSuggestion.RepsAndInterval -> stringResource(R.string.root_progress_both, shown.reps, shown.minutes)
    }
    AlertDialog(
        onDismissRequest = viewModel::dismissSuggestion,
        title = ProgressionTitle,
        text = { Text(text) },
        confirmButton = {
            if (shown !is ProgressionSuggestion.Interval) TextButton(onClick = viewModel::acceptMoreReps, content = MoreReps)
            if (shown !is ProgressionSuggestion.Reps) TextButton(onClick = viewModel::acceptShorterInterval, content = ShorterInterval)
        },
        dismissButton = { TextButton(onClick = viewModel::dismissSuggestion, content = NoThanks) }
    )
}
