/*
 * Compose pieces of the statistics screen and small helpers that Java screen code passes around.
 * The card bodies are ComposableLambda instances exposed as Function3 or Function2 objects, so
 * callers invoke them with a Composer and an Int. StatisticsContent builds ReadingStatsContent
 * once per summary and record list and runs it in the current composition. The cards lay out
 * StatRow and WeekRow lines from the summary and the weekly figures. IconHelper maps exercise keys
 * to localized names, EntryOrder sorts per-exercise counts, and the last two classes supply a
 * drop-down item's text and click.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.velrotix.officebreak.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The statistics screen body (ReadingStatsContent kind 0) for the stats store's summary and recent records. */
@Composable
fun StatisticsContent(summary: StatsSummary, records: List<ActivityRecord>, padding: PaddingValues) {
    // remember keyed on summary and records rebuilds the content only when either argument differs
    // from the last one, so recompositions with the same data reuse one instance.
    val content = remember(summary, records) { ReadingStatsContent(summary, 0, records) }
    // Passing currentComposer runs the content inside this composition; padding is the first
    // argument the Function3 receives.
    content.invoke(padding, currentComposer, 0)
}

/** One line of a statistics card: a name and its figure. */
@Composable
fun StatRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        // The label takes weight 1f, so it fills whatever width the value leaves, which keeps
        // every value against the row's end edge.
        Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
        Text(value, style = MaterialTheme.typography.bodyLarge, fontWeight = FontWeight.Medium)
    }
}

/**
 * A composable lambda as the ComposableLambda the Java callers pass on. A cast to a function type would check the
 * arity of its first FunctionN interface (2), so the classes below implement the one FunctionN they stand for.
 */
private fun cardContent(block: @Composable ColumnScope.() -> Unit) = block as ComposableLambda

/** Overview card: breaks, reps and streaks of all time. */
class TitleContent(kind: Int, summary: StatsSummary) : Function3<Any?, Composer, Int, Any?> by cardContent({
    Column(Modifier.padding(16.dp)) {
        StatRow(stringResource(R.string.stats_breaks), summary.totalCount.toString())
        StatRow(stringResource(R.string.stats_reps), summary.totalAmount.toString())
        // The streak is passed twice, once to pick the plural form and once as the format
        // argument, so a streak of 1 uses the singular text and shows 1.
        StatRow(stringResource(R.string.stats_current_streak), pluralStringResource(R.plurals.stats_days, summary.currentStreak, summary.currentStreak))
        StatRow(stringResource(R.string.stats_best_streak), pluralStringResource(R.plurals.stats_days, summary.bestStreak, summary.bestStreak))
    }
})

/** This week against last week: breaks and reps, in total and per day. */
class StatsCard(
    weekCount: Int, lastWeekCount: Int, weekCountAverage: String, lastWeekCountAverage: String,
    weekTotal: Int, lastWeekTotal: Int, weekTotalAverage: String, lastWeekTotalAverage: String,
) : Function3<Any?, Composer, Int, Any?> by cardContent({
    Column(Modifier.padding(16.dp)) {
        // The first row is a header with an empty label and the two week titles, so the figures in
        // the rows below line up under them.
        WeekRow("", stringResource(R.string.stats_week_current), stringResource(R.string.stats_week_previous))
        WeekRow(stringResource(R.string.stats_breaks), weekCount.toString(), lastWeekCount.toString())
        WeekRow(stringResource(R.string.stats_breaks_per_day), weekCountAverage, lastWeekCountAverage)
        WeekRow(stringResource(R.string.stats_reps), weekTotal.toString(), lastWeekTotal.toString())
        WeekRow(stringResource(R.string.stats_reps_per_day), weekTotalAverage, lastWeekTotalAverage)
    }
})

/**
 * Weights 2:1:1 give the label half of the width left after the 8 dp gaps and each week a quarter;
 * both figures are end-aligned so digits line up across rows.
 */
@Composable
private fun WeekRow(label: String, week: String, lastWeek: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(label, Modifier.weight(2f), style = MaterialTheme.typography.bodyMedium)
        Text(week, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.End)
        Text(lastWeek, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.End)
    }
}

/** The recent days that have breaks: date, number of breaks and reps. */
class DayGroupContent(
    days: List<LocalDate>, entriesByDate: Map<String, List<ActivityRecord>>, formatter: DateTimeFormatter,
) : Function3<Any?, Composer, Int, Any?> by cardContent({
    Column(Modifier.padding(16.dp)) {
        // Each day is looked up by its ISO string (LocalDate.toString gives yyyy-MM-dd), the same
        // form as the records' date key; a day with no entries shows zero breaks and zero reps.
        days.forEach { day ->
            val entries = entriesByDate[day.toString()].orEmpty()
            // The resource gets two arguments: the number of records that day and the sum of their
            // amounts, e.g. records of 10 and 15 reps give 2 and 25.
            StatRow(formatter.format(day), stringResource(R.string.stats_day_entry, entries.size, entries.sumOf { it.amount }))
        }
    }
})

/** The weekly comparison ReadingStatsContent computes from the records. */
class ReadingStats(
    @JvmField val weekCount: Int, @JvmField val weekTotal: Int,
    @JvmField val weekCountAverage: String, @JvmField val weekTotalAverage: String,
    @JvmField val lastWeekCount: Int, @JvmField val lastWeekTotal: Int,
    @JvmField val lastWeekCountAverage: String, @JvmField val lastWeekTotalAverage: String,
)

/** Marks a statistics section title as a heading. */
class HeadingSemantics(private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    // heading() only marks the node; screen readers can then jump from one section title to the
    // next.
    override fun invoke(receiver: SemanticsPropertyReceiver) = receiver.heading()
}

/** Sorts (exercise, count) entries by count, highest first. */
class EntryOrder(private val kind: Int) : Comparator<Map.Entry<String, Int>> {
    /**
     * Comparing b to a reverses the natural order, so larger counts come first; equal counts
     * return 0 and keep whatever order the sort gives ties.
     */
    override fun compare(a: Map.Entry<String, Int>, b: Map.Entry<String, Int>) = b.value.compareTo(a.value)
}

/** The localized names of the built-in exercises, by key (the records' exercise type). */
object IconHelper {
    /**
     * The map holds resource ids, not strings, so the language is resolved at each forKey call and
     * a key missing here is shown as it is stored.
     */
    @JvmField
    val byKey: Map<String, Int> = mapOf(
        "exercise_push_ups" to R.string.exercise_push_ups,
        "exercise_squats" to R.string.exercise_squats,
        "exercise_deadlifts" to R.string.exercise_deadlifts,
        "exercise_lunges" to R.string.exercise_lunges,
        "exercise_sit_ups" to R.string.exercise_sit_ups,
        "exercise_superman_angels" to R.string.exercise_superman_angels,
        "exercise_plank" to R.string.exercise_plank,
        "exercise_glute_bridge" to R.string.exercise_glute_bridge,
        "exercise_cat_cow" to R.string.exercise_cat_cow,
        "exercise_childs_pose" to R.string.exercise_childs_pose,
        "exercise_downward_dog" to R.string.exercise_downward_dog,
        "exercise_seated_twist" to R.string.exercise_seated_twist,
        "exercise_hip_circles" to R.string.exercise_hip_circles,
        "exercise_standing_forward_fold" to R.string.exercise_standing_forward_fold,
        "exercise_thread_the_needle" to R.string.exercise_thread_the_needle,
        "exercise_pigeon_stretch" to R.string.exercise_pigeon_stretch,
        "exercise_shoulder_blade_squeeze" to R.string.exercise_shoulder_blade_squeeze,
        "exercise_chest_opener" to R.string.exercise_chest_opener,
        "exercise_neck_stretch" to R.string.exercise_neck_stretch,
        "exercise_calf_raises" to R.string.exercise_calf_raises,
        "exercise_seated_leg_extension" to R.string.exercise_seated_leg_extension,
        "exercise_wrist_circles" to R.string.exercise_wrist_circles,
        "exercise_ankle_circles" to R.string.exercise_ankle_circles,
        "exercise_seated_cat_cow" to R.string.exercise_seated_cat_cow,
        "exercise_seated_core_bracing" to R.string.exercise_seated_core_bracing,
    )

    /** The exercise's name in the current language; a user-added exercise is recorded under its name. */
    @JvmStatic
    fun forKey(context: Context, key: String): String = byKey[key]?.let(context::getString) ?: key
}

/** Collects (label, value) rows and draws them as stat rows (ReadingStatsContent kind 1). */
class ListBuilder {
    /**
     * Callers fill this list before content runs; rows are drawn in insertion order.
     */
    @JvmField
    val items: MutableList<Pair<String, String>> = mutableListOf()

    @Composable
    fun content(state: ItemListState) {
        // key(index) puts each row in its own group, identified by its position in the list.
        items.forEachIndexed { index, (label, value) -> key(index) { StatRow(label, value) } }
    }
}

/** The state ReadingStatsContent kind 1 hands to ListBuilder.content. */
class ItemListState

/**
 * The same cast as cardContent for content without a receiver, giving a Function2 of Composer and
 * Int.
 */
private fun slotContent(block: @Composable () -> Unit) = block as ComposableLambda

/** A settings drop-down item's text (PairListContent). */
class ExerciseLambda(label: String, variant: Int) : Function2<Composer, Int, Any?> by slotContent({ Text(label) })

/** A settings drop-down item's click: select its key and close the menu. */
class ExerciseItemContent(
    private val onSelect: (String) -> Unit,
    private val key: String,
    private val expanded: MutableState<Boolean>,
    private val variant: Int,
) : () -> Unit {
    // onSelect gets the item's key first; then setting the expanded state to false closes the menu
    // on the next composition.
    override fun invoke() {
        onSelect(key)
        expanded.value = false
    }
}
