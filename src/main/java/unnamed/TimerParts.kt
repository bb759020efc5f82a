/*
 * Compose parts of the timer screen: a progress ring with the time remaining, a volume slider, and
 * a selectable card for each interval choice. Each takes its values and callbacks from the caller
 * and keeps no state of its own beyond the ring's animation.
 */
package unnamed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** The interval's remaining time: a ring that empties as [current] (seconds left) falls from [total], the time in its centre. */
@Composable
fun TimerProgress(current: Long, total: Long, modifier: Modifier = Modifier) {
    // A zero or negative total gives 0f instead of dividing. Example: 900 of 2700 seconds gives
    // 0.333, and each change animates from the previous fraction.
    val progress by animateFloatAsState(if (total > 0) current.toFloat() / total else 0f, label = "timerProgress")
    Box(modifier.widthIn(max = 280.dp).aspectRatio(1f), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            strokeWidth = 12.dp,
            trackColor = MaterialTheme.colorScheme.surfaceVariant,
        )
        Text(formatSeconds(current), style = MaterialTheme.typography.displayMedium)
    }
}

/**
 * Hours appear only from 3600 seconds: 3725 gives 1:02:05, 3599 gives 59:59 and 59 gives 00:59.
 */
private fun formatSeconds(seconds: Long): String =
    if (seconds >= 3600) "%d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
    else "%02d:%02d".format(seconds / 60, seconds % 60)

/** The beep volume (0..100) as a slider with its value. */
@Composable
fun VolumeControl(volume: Int, onVolumeChange: (Int) -> Unit, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.AutoMirrored.Filled.VolumeUp, contentDescription = null)
        // The slider reports floats; roundToInt turns 42.6 into 43, so the callback always gets
        // whole percent values.
        Slider(
            value = volume.toFloat(),
            onValueChange = { onVolumeChange(it.roundToInt()) },
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            valueRange = 0f..100f,
        )
        Text("$volume %", style = MaterialTheme.typography.bodyMedium)
    }
}

/** One interval choice ("45 min", "1 h 30 min") as a card, outlined in the primary colour when [selected]. */
@Composable
fun renderPeriodItem(period: Period, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
    val colors = MaterialTheme.colorScheme
    OutlinedCard(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        enabled = enabled,
        colors = CardDefaults.outlinedCardColors(containerColor = if (selected) colors.primaryContainer else colors.surface),
        border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) colors.primary else colors.outline),
    ) {
        Text(periodText(period), Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.titleMedium)
    }
}
