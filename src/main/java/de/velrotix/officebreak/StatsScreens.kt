package de.velrotix.officebreak

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.Achievements
import unnamed.ComposableSlots
import unnamed.StatisticsContent
import unnamed.TimerViewModel

private val StatisticsTitle = ComposableSlots.slot(25)
private val StatisticsBack = ComposableSlots.slot(24)
private val AchievementsBack = ComposableSlots.slot(26)

/** The statistics of the recorded breaks (ReadingStatsContent kind 0; its empty state with none). */
@Composable
fun StatisticsScreen(viewModel: TimerViewModel, back: () -> Unit) {
    val summary by viewModel.statsSummary.collectAsState()
    val records by viewModel.activityRecords.collectAsState()
    SubScreen(StatisticsTitle, StatisticsBack, back) { padding -> StatisticsContent(summary, records, padding) }
}

/** Every achievement, the unlocked ones first; locked ones are dimmed. */
@Composable
fun AchievementsScreen(viewModel: TimerViewModel, back: () -> Unit) {
    val unlocked by viewModel.unlockedAchievements.collectAsState()
    SubScreen({ Text(stringResource(R.string.achievements)) }, AchievementsBack, back) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp).verticalScroll(rememberScrollState())) {
            Achievements.ALL.sortedBy { it.id !in unlocked }.forEach { achievement ->
                val open = achievement.id in unlocked
                Card(Modifier.fillMaxWidth().padding(vertical = 6.dp).alpha(if (open) 1f else 0.5f)) {
                    Column(Modifier.padding(16.dp)) {
                        Text(stringResource(achievement.titleRes), style = MaterialTheme.typography.titleMedium)
                        Text(stringResource(achievement.descriptionRes), style = MaterialTheme.typography.bodyMedium)
                        Text(
                            stringResource(if (open) R.string.root_unlocked else R.string.root_locked),
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
        }
    }
}
