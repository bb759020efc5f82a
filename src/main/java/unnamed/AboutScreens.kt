/*
 * Compose screens for backup and about, plus the donation prompt dialog. BackupScreen starts the
 * system create or open document pickers, passes the chosen URI to the view model and turns the
 * view model's one-shot event into a message, clearing the event once read. AboutScreen sends link
 * and maintenance rows to viewModel.act with a numeric kind and keeps destructive kinds in confirm
 * until a dialog is confirmed. DonationPromptDialog copies the view model's due flag into saveable
 * local state and reports each answer back.
 */
package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import de.velrotix.officebreak.R
import java.time.LocalDate

/** Export to and import from a file chosen with the system document picker, with the result message. */
@Composable
fun BackupScreen(viewModel: TimerViewModel, back: () -> Unit) {
    val event by viewModel.events.collectAsState()
    // Records which operation ran last, because the Success event alone does not say whether it
    // came from export or import.
    var exporting by rememberSaveable { mutableStateOf(false) }
    var message by rememberSaveable { mutableStateOf<String?>(null) }
    val exported = stringResource(R.string.scr_export_done)
    val imported = stringResource(R.string.scr_import_done)
    LaunchedEffect(event) {
        // A null event, including the reset below, returns early, so clearing the event leaves the
        // message in place.
        message = when (val e = event ?: return@LaunchedEffect) {
            is UiEvent.Error -> e.message
            UiEvent.Success -> if (exporting) exported else imported
        }
        // Cleared so that a later identical event still changes the value away from null and runs
        // this effect again.
        viewModel.events.value = null
    }
    val exportTo = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        if (uri != null) {
            exporting = true
            // The old message disappears as soon as a file is picked; a cancelled picker gives a
            // null uri and changes nothing.
            message = null
            viewModel.call(24, uri)
        }
    }
    val importFrom = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            exporting = false
            message = null
            viewModel.call(25, uri)
        }
    }
    ScreenColumn(stringResource(R.string.scr_backup_title), back) {
        Text(stringResource(R.string.scr_backup_desc), Modifier.padding(bottom = 16.dp))
        // The suggested file name carries today's date in ISO form, yyyy-MM-dd; the user can still
        // rename it in the picker.
        Button(onClick = { exportTo.launch("office-break-${LocalDate.now()}.json") }, Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.scr_export))
        }
        // Import also accepts plain text and generic binary types, so a backup file that a
        // provider reports under another MIME type can still be chosen.
        OutlinedButton(
            onClick = { importFrom.launch(arrayOf("application/json", "text/plain", "application/octet-stream")) },
            Modifier.fillMaxWidth().padding(top = 8.dp)
        ) { Text(stringResource(R.string.scr_import)) }
        message?.let { Text(it, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodyLarge) }
    }
}

/** About the app, its links, maintenance actions and, in developer mode, the settings dump. */
@Composable
fun AboutScreen(viewModel: TimerViewModel, back: () -> Unit) {
    val devMode by viewModel.devModeEnabled.collectAsState()
    val dump by viewModel.settingsDump.collectAsState()
    // The TimerActionFunction kind waiting for confirmation: 7 reset stats, 15 clear all data
    var confirm by remember { mutableStateOf<Int?>(null) }
    ScreenColumn(stringResource(R.string.scr_about_title), back) {
        Text(stringResource(R.string.scr_about_desc))
        SectionTitle(stringResource(R.string.scr_links))
        // The same act(8) runs when the donation prompt's support button is tapped.
        LinkRow(stringResource(R.string.scr_kofi)) { viewModel.act(8) }
        LinkRow(stringResource(R.string.scr_imprint)) { viewModel.act(9) }
        LinkRow(stringResource(R.string.scr_privacy)) { viewModel.act(10) }
        SectionTitle(stringResource(R.string.scr_maintenance))
        // Destructive actions only store their kind here; act runs later from the dialog's confirm
        // button.
        LinkRow(stringResource(R.string.scr_reset_stats)) { confirm = 7 }
        LinkRow(stringResource(R.string.scr_clear_all)) { confirm = 15 }
        LinkRow(stringResource(R.string.scr_reset_onboarding)) { viewModel.act(12) }
        if (devMode) {
            SectionTitle(stringResource(R.string.scr_developer))
            LinkRow(stringResource(R.string.scr_reset_donation)) { viewModel.act(11) }
            // The dump row toggles: with no dump it shows the show label and sends 13, otherwise
            // the hide label and 14.
            LinkRow(stringResource(if (dump == null) R.string.scr_show_dump else R.string.scr_hide_dump)) {
                viewModel.act(if (dump == null) 13 else 14)
            }
            dump?.let { Text(it, fontFamily = FontFamily.Monospace, style = MaterialTheme.typography.bodySmall) }
        }
    }
    // No dialog is composed while nothing waits for confirmation.
    val kind = confirm ?: return
    // confirm is cleared before act runs; dismissing or cancelling clears it without calling act.
    AlertDialog(
        onDismissRequest = { confirm = null },
        confirmButton = {
            TextButton(onClick = {
                confirm = null
                viewModel.act(kind)
            }, content = if (kind == 7) ResetLabel else DeleteAllLabel)
        },
        dismissButton = { TextButton(onClick = { confirm = null }, content = CancelLabel) },
        text = if (kind == 7) ({ Text(stringResource(R.string.scr_reset_stats_confirm)) }) else ClearDataMessage
    )
}

// Slots of ContentLambda / ContentLambda2: the clear-data message, the confirm labels, the donation answers
private val ClearDataMessage = ComposableSlots.slot(20)
/**
 * Created once at file level and shared by every composition of these dialogs.
 */
private val DeleteAllLabel = ComposableSlots.label(18)
private val ResetLabel = ComposableSlots.label(20)
private val SupportLabel = ComposableSlots.label(10)
private val NeverLabel = ComposableSlots.label(11)
private val LaterLabel = ComposableSlots.label(12)

/**
 * The donation prompt. Once the view model says it is due, it stays open until answered; showing it
 * marks it shown.
 */
@Composable
fun DonationPromptDialog(viewModel: TimerViewModel) {
    val due by viewModel.showDonationPrompt.collectAsState()
    // Saveable, so an open prompt survives configuration changes even after the view model has
    // been told it was shown.
    var open by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(due) {
        if (due) {
            open = true
            // The dialog stays up through open, not through due, so it remains visible after being
            // marked shown.
            viewModel.markDonationPromptShown()
        }
    }
    if (!open) return
    // Every answer closes the dialog first and then reports to the view model.
    val answer = { action: () -> Unit ->
        open = false
        action()
    }
    // Tapping outside or pressing back counts as Later, the same snooze as the Later button.
    AlertDialog(
        onDismissRequest = { answer(viewModel::snoozeDonationPrompt) },
        title = { Text(stringResource(R.string.scr_donation_title)) },
        text = { Text(stringResource(R.string.scr_donation_text)) },
        confirmButton = {
            TextButton(onClick = {
                answer(viewModel::markDonationPromptSupported)
                viewModel.act(8)
            }, content = SupportLabel)
        },
        dismissButton = {
            TextButton(onClick = { answer(viewModel::dismissDonationPrompt) }, content = NeverLabel)
            TextButton(onClick = { answer(viewModel::snoozeDonationPrompt) }, content = LaterLabel)
        }
    )
}
