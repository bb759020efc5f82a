@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimeInput
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.velrotix.officebreak.R
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle

/** The work-schedule switches and the seven day plans (Monday first). */
@Composable
fun ScheduleScreen(viewModel: TimerViewModel, back: () -> Unit) {
    val scheduleEnabled by viewModel.workScheduleEnabled.collectAsState()
    val autoMode by viewModel.autoModeByDayEnabled.collectAsState()
    val days by viewModel.weekSchedule.collectAsState()
    ScreenColumn(stringResource(R.string.scr_schedule_title), back) {
        SwitchRow(stringResource(R.string.scr_work_schedule), scheduleEnabled, stringResource(R.string.scr_work_schedule_desc)) {
            viewModel.call(21, it)
        }
        SwitchRow(stringResource(R.string.scr_auto_mode), autoMode, stringResource(R.string.scr_auto_mode_desc)) {
            viewModel.call(22, it)
        }
        days.forEachIndexed { index, day ->
            DayCard(index, day, autoMode) { viewModel.updateDaySchedule(index, it) }
        }
    }
}

@Composable
private fun DayCard(index: Int, day: DayPlan, autoMode: Boolean, onChange: (DayPlan) -> Unit) {
    val locale = LocalConfiguration.current.locales[0]
    Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Column(Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
            Text(DayOfWeek.of(index + 1).getDisplayName(TextStyle.FULL, locale), style = MaterialTheme.typography.titleMedium)
            SwitchRow(stringResource(R.string.scr_working_day), day.enabled) { onChange(day.copy(enabled = it)) }
            if (day.enabled) {
                SwitchRow(stringResource(R.string.scr_same_times), day.usesPreviousTimes) { onChange(day.copy(usesPreviousTimes = it)) }
                if (!day.usesPreviousTimes) {
                    TimeRow(R.string.scr_work_start, day.startHour, day.startMinute) { h, m -> onChange(day.copy(startHour = h, startMinute = m)) }
                    TimeRow(R.string.scr_work_end, day.endHour, day.endMinute) { h, m -> onChange(day.copy(endHour = h, endMinute = m)) }
                    TimeRow(R.string.scr_lunch_start, day.breakStartHour, day.breakStartMinute) { h, m ->
                        onChange(day.copy(breakStartHour = h, breakStartMinute = m))
                    }
                    TimeRow(R.string.scr_lunch_end, day.breakEndHour, day.breakEndMinute) { h, m ->
                        onChange(day.copy(breakEndHour = h, breakEndMinute = m))
                    }
                }
                if (autoMode && !day.usesPreviousTimes) {
                    Text(stringResource(R.string.scr_day_mode), Modifier.padding(top = 8.dp))
                    ModeChips(day.exerciseMode) { onChange(day.copy(exerciseMode = it)) }
                }
            }
        }
    }
}

// Dialog button labels of ContentLambda2: save, cancel
internal val SaveLabel = ComposableSlots.label(24)
internal val CancelLabel = ComposableSlots.label(19)

/** A time of the day; a click opens a time input dialog. */
@Composable
private fun TimeRow(label: Int, hour: Int, minute: Int, onSet: (Int, Int) -> Unit) {
    var open by remember { mutableStateOf(false) }
    val locale = LocalConfiguration.current.locales[0]
    Row(Modifier.fillMaxWidth().clickable { open = true }.padding(vertical = 8.dp)) {
        Text(stringResource(label), Modifier.weight(1f))
        Text(LocalTime.of(hour, minute).format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale)))
    }
    if (!open) return
    val state = rememberTimePickerState(hour, minute, DateFormat.is24HourFormat(LocalContext.current))
    AlertDialog(
        onDismissRequest = { open = false },
        confirmButton = {
            TextButton(onClick = {
                open = false
                onSet(state.hour, state.minute)
            }, content = SaveLabel)
        },
        dismissButton = { TextButton(onClick = { open = false }, content = CancelLabel) },
        title = { Text(stringResource(label)) },
        text = { TimeInput(state) }
    )
}
