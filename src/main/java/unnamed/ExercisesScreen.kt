/*
 * Compose screen for choosing the exercise mode and managing that mode's exercises. It collects
 * mode, exercises and the add error from TimerViewModel's flows, keeps the new-exercise text in
 * saveable local state, and sends every change back through viewModel.call or viewModel.act with
 * numeric action codes, so the view model holds all list state. ModeChips renders one filter chip
 * per ExerciseMode, labelled through modeLabel.
 */
package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import de.velrotix.officebreak.R
import de.velrotix.officebreak.data.ExerciseMode

// The exercise screen's slots of ContentLambda: title, field label, Add and Remove icons
private val ExercisesTitle = ComposableSlots.slot(13)
/**
 * Each slot is fetched once when the file's values are first initialised and is then shared by
 * every composition of the screen.
 */
private val NewExerciseLabel = ComposableSlots.slot(16)
private val AddIcon = ComposableSlots.slot(17)
private val RemoveIcon = ComposableSlots.slot(18)

/** The exercise mode and the exercises of that mode: toggle, add, remove. */
@Composable
fun ExercisesScreen(viewModel: TimerViewModel, back: () -> Unit) {
    // collectAsState recomposes the screen whenever one of these flows emits, starting from each
    // flow's current value.
    val mode by viewModel.exerciseMode.collectAsState()
    val exercises by viewModel.exercises.collectAsState()
    val addError by viewModel.addExerciseError.collectAsState()
    val context = LocalContext.current
    // rememberSaveable keeps the typed name across configuration changes and activity recreation,
    // since a String can be saved in the state bundle.
    var newName by rememberSaveable { mutableStateOf("") }
    // The current text goes out with code 7 and the field is cleared straight after, whatever the
    // view model then does with the name.
    val add = {
        viewModel.call(7, newName)
        newName = ""
    }
    ScreenColumn(ExercisesTitle, back) {
        SectionTitle(stringResource(R.string.scr_mode))
        // A chip tap sends the chosen mode with code 5; the chips hold no selection state of their
        // own.
        ModeChips(mode) { viewModel.call(5, it) }
        // Both the trailing Add button and the keyboard's Done action run the same add lambda, and
        // every keystroke made while addError is non-null also sends code 4 through act.
        OutlinedTextField(
            value = newName,
            onValueChange = {
                newName = it
                if (addError != null) viewModel.act(4)
            },
            label = NewExerciseLabel,
            singleLine = true,
            isError = addError != null,
            supportingText = addError?.let { { Text(stringResource(it)) } },
            trailingIcon = { IconButton(onClick = add, content = AddIcon) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { add() }),
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        )
        // The empty-list hint is shown in addition to, not instead of, the input field above.
        if (exercises.isEmpty()) {
            Text(stringResource(R.string.scr_no_exercises), color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        // Rows are addressed by list index, so codes 6 and 8 name a position in the current list;
        // the whole row is the toggle target, with a checkbox role for accessibility.
        exercises.forEachIndexed { index, exercise ->
            Row(
                Modifier.fillMaxWidth().toggleable(exercise.enabled, role = Role.Checkbox) { viewModel.call(6, index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With onCheckedChange null the checkbox only shows state, and clicks go to the
                // row's toggleable, leaving a single click target.
                Checkbox(checked = exercise.enabled, onCheckedChange = null)
                // Exercises with a definition show the text IconHelper.forKey returns for that
                // key; when there is no definition or forKey returns null, the stored name is
                // shown.
                Text(
                    exercise.definition?.let { IconHelper.forKey(context, it) } ?: exercise.name,
                    Modifier.weight(1f).padding(start = 8.dp)
                )
                // Removal sends the row's index with code 8.
                IconButton(onClick = { viewModel.call(8, index) }, content = RemoveIcon)
            }
        }
    }
}

/** One chip per exercise mode; also the day's mode on the schedule screen. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ModeChips(selected: ExerciseMode?, onSelect: (ExerciseMode) -> Unit) {
    // FlowRow wraps chips onto a new line when they do not fit the width.
    FlowRow(Modifier.fillMaxWidth()) {
        // Chips follow the order of ExerciseMode.entries; with selected null, no chip shows as
        // selected.
        ExerciseMode.entries.forEach { mode ->
            FilterChip(
                selected = mode == selected,
                onClick = { onSelect(mode) },
                label = { Text(stringResource(modeLabel(mode))) },
                modifier = Modifier.padding(end = 8.dp)
            )
        }
    }
}

/**
 * The when has no else branch, so a new ExerciseMode constant stops compilation until it gets a
 * label here.
 */
internal fun modeLabel(mode: ExerciseMode): Int = when (mode) {
    ExerciseMode.HOME_WORKOUT -> R.string.scr_mode_home_workout
    ExerciseMode.HOME_MOBILITY -> R.string.scr_mode_home_mobility
    ExerciseMode.OFFICE -> R.string.scr_mode_office
}
