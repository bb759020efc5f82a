/*
 * Keeps the break statistics in the stats DataStore as JSON strings, one key each for the records,
 * summary, achievement state and day and year archives, plus a boolean tracking switch. Each flow
 * decodes its key from the store's data and falls back to an empty list or default object when the
 * key is absent or unreadable. Writes go through store.edit: recordActivity reports unlocked
 * achievements through a Ref filled inside the edit, compactYearlyData folds finished years, and
 * clearStats drops all statistics keys but the switch.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import de.velrotix.officebreak.R
import java.time.Clock
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** One completed break: exercise id, reps, when, and the local ISO date. */
@Serializable
data class ActivityRecord(
    @JvmField val type: String,
    @JvmField val amount: Int,
    @JvmField val timestampMillis: Long,
    @JvmField val date: String,
)

/**
 * Running totals kept beside the records; every field has a default, so StatsSummary() is the
 * empty state summaryFlow returns when nothing is stored.
 */
@Serializable
data class StatsSummary(
    @JvmField val totalCount: Int = 0,
    @JvmField val totalAmount: Int = 0,
    @JvmField val currentStreak: Int = 0,
    @JvmField val bestStreak: Int = 0,
    @JvmField val lastDate: String? = null,
    @JvmField val firstDate: String? = null,
    @JvmField val countsByType: Map<String, Int> = emptyMap(),
    @JvmField val amountsByType: Map<String, Int> = emptyMap(),
    @JvmField val seenTypes: Set<String> = emptySet(),
    /** Set when a backup was imported. */
    @JvmField val backupRestored: Boolean = false,
) {
    /** The Java callers' default-mask constructor: each set bit i keeps parameter i's default. */
    constructor(
        totalCount: Int, totalAmount: Int, currentStreak: Int, bestStreak: Int, lastDate: String?, firstDate: String?,
        mask: Int,
    ) : this(
        if (mask and 1 != 0) 0 else totalCount, if (mask and 2 != 0) 0 else totalAmount,
        if (mask and 4 != 0) 0 else currentStreak, if (mask and 8 != 0) 0 else bestStreak,
        if (mask and 16 != 0) null else lastDate, if (mask and 32 != 0) null else firstDate,
    )

    /**
     * In the mask constructor above, mask 48 (bits 4 and 5) sets both dates to null and keeps the
     * four counts as passed; the maps, seen types and backupRestored take their defaults whatever
     * the mask.
     */
    companion object {
        /** The Java callers' copy with a mask: each set bit i keeps summary's value of parameter i. */
        @JvmStatic
        fun copyWith(
            summary: StatsSummary, totalCount: Int, totalAmount: Int, currentStreak: Int, bestStreak: Int,
            lastDate: String?, firstDate: String?, countsByType: Map<String, Int>, amountsByType: Map<String, Int>,
            seenTypes: Set<String>, mask: Int,
        ): StatsSummary {
            // Bit i matches the i-th parameter after summary, e.g. mask 3 keeps the old totalCount
            // and totalAmount and takes the other seven values as passed.
            fun kept(bit: Int) = mask and (1 shl bit) != 0
            // backupRestored has no bit and always comes from summary, so a copy never sets or
            // clears it.
            return StatsSummary(
                if (kept(0)) summary.totalCount else totalCount,
                if (kept(1)) summary.totalAmount else totalAmount,
                if (kept(2)) summary.currentStreak else currentStreak,
                if (kept(3)) summary.bestStreak else bestStreak,
                if (kept(4)) summary.lastDate else lastDate,
                if (kept(5)) summary.firstDate else firstDate,
                if (kept(6)) summary.countsByType else countsByType,
                if (kept(7)) summary.amountsByType else amountsByType,
                if (kept(8)) summary.seenTypes else seenTypes,
                summary.backupRestored,
            )
        }
    }
}

/** Records older than 90 days, folded per date. */
@Serializable
data class DaySummary(
    @JvmField val date: String,
    @JvmField val count: Int,
    @JvmField val amount: Int,
    @JvmField val countsByType: Map<String, Int>,
    @JvmField val amountsByType: Map<String, Int>,
)

/** Day summaries of a finished year, folded into one entry; days = number of day summaries. */
@Serializable
data class YearSummary(
    @JvmField val year: Int,
    @JvmField val count: Int,
    @JvmField val amount: Int,
    @JvmField val countsByType: Map<String, Int>,
    @JvmField val amountsByType: Map<String, Int>,
    @JvmField val days: Int,
)

/**
 * Both collections default to empty, so AchievementState() has nothing unlocked, which is what
 * achievementStateFlow returns when the key is missing.
 */
@Serializable
data class AchievementState(
    @JvmField val unlockedIds: Set<String> = emptySet(),
    @JvmField val unlockTimes: Map<String, Long> = emptyMap(),
)

/** The break being recorded, as the achievement rules see it (hour in the clock's zone, dayOfWeek 1 = Monday). */
class EventContext(
    @JvmField val type: String,
    @JvmField val amount: Int,
    @JvmField val timestampMillis: Long,
    @JvmField val hour: Int,
    @JvmField val dayOfWeek: Int,
    @JvmField val date: String,
    @JvmField val todayCount: Int,
    @JvmField val distinctTypesToday: Int,
    @JvmField val daysSinceLast: Int?,
    @JvmField val isNewYearsDay: Boolean,
)

/**
 * The case number picks the ContentLambda behind each achievement's condition; the unchecked cast
 * only gives it the predicate type the enum expects.
 */
@Suppress("UNCHECKED_CAST")
private fun rule(case: Int) = ContentLambda(case) as (StatsSummary, EventContext) -> Boolean

/** The achievements; each unlocks once, the first time its rule holds after a recorded break. */
enum class Achievement(
    @JvmField val id: String,
    @JvmField val condition: (StatsSummary, EventContext) -> Boolean,
    @param:StringRes val titleRes: Int,
    @param:StringRes val descriptionRes: Int,
) {
    /**
     * The rule numbers run 0 to 9 in declaration order; moving an entry must keep its own number,
     * or it gets another achievement's rule.
     */
    EXPLORER("explorer", rule(0), R.string.achievement_explorer_title, R.string.achievement_explorer_desc),
    HAT_TRICK("hat_trick", rule(1), R.string.achievement_hat_trick_title, R.string.achievement_hat_trick_desc),
    ALL_ROUNDER("all_rounder", rule(2), R.string.achievement_all_rounder_title, R.string.achievement_all_rounder_desc),
    SAFE_AND_SOUND("safe_and_sound", rule(3), R.string.achievement_safe_and_sound_title, R.string.achievement_safe_and_sound_desc),
    EARLY_BIRD("early_bird", rule(4), R.string.achievement_early_bird_title, R.string.achievement_early_bird_desc),
    NIGHT_OWL("night_owl", rule(5), R.string.achievement_night_owl_title, R.string.achievement_night_owl_desc),
    HIGH_NOON("high_noon", rule(6), R.string.achievement_high_noon_title, R.string.achievement_high_noon_desc),
    NEW_YEAR("new_year", rule(7), R.string.achievement_new_year_title, R.string.achievement_new_year_desc),
    WEEKEND_WARRIOR("weekend_warrior", rule(8), R.string.achievement_weekend_warrior_title, R.string.achievement_weekend_warrior_desc),
    COMEBACK("comeback", rule(9), R.string.achievement_comeback_title, R.string.achievement_comeback_desc),
}

object Achievements {
    /**
     * entries lists the achievements in declaration order, EXPLORER first.
     */
    @JvmField
    val ALL: List<Achievement> = Achievement.entries
}

/** The statistics store: break records, summary, achievements and the day/year archives. */
class StatsRepository(context: Context) {

    /**
     * LocalDate.now(clock) in compactYearlyData takes its year from this clock's zone, which is
     * the device's default zone at construction.
     */
    @JvmField val clock: Clock = Clock.systemDefaultZone()
    @JvmField val json: Json = JsonProvider.json
    /**
     * preferencesDataStore keeps one instance per name, so every StatsRepository reads and writes
     * the same store.
     */
    val store: DataStore<Preferences> = context.statsDataStore

    /**
     * Tracking counts as on until the switch is first written.
     */
    val trackingEnabledFlow: Flow<Boolean> = store.data.map { it[TRACKING_ENABLED_KEY] ?: true }
    /**
     * Each of these flows maps the whole preferences snapshot, so any edit makes all of them emit
     * again, including flows whose key did not change.
     */
    val recordsFlow: Flow<List<ActivityRecord>> = store.data.map { decode(it[RECORDS_KEY], ListSerializer(ActivityRecord.serializer())) ?: emptyList() }
    val summaryFlow: Flow<StatsSummary> = store.data.map { decode(it[SUMMARY_KEY], StatsSummary.serializer()) ?: StatsSummary() }
    val daySummariesFlow: Flow<List<DaySummary>> = store.data.map { decode(it[DAY_SUMMARIES_KEY], ListSerializer(DaySummary.serializer())) ?: emptyList() }
    val yearSummariesFlow: Flow<List<YearSummary>> = store.data.map { decode(it[YEAR_SUMMARIES_KEY], ListSerializer(YearSummary.serializer())) ?: emptyList() }
    val achievementStateFlow: Flow<AchievementState> = store.data.map { decode(it[ACHIEVEMENTS_KEY], AchievementState.serializer()) ?: AchievementState() }

    /**
     * A missing key gives null without logging; a stored string that fails to parse is logged and
     * also gives null, so the flows show defaults instead of throwing.
     */
    private fun <T> decode(raw: String?, serializer: KSerializer<T>): T? = raw?.let {
        try {
            json.decodeFromString(serializer, it)
        } catch (e: Exception) {
            Log.w("StatsRepository", "Failed to decode " + serializer.descriptor.serialName, e)
            null
        }
    }

    suspend fun setTrackingEnabled(enabled: Boolean) {
        store.edit { it[TRACKING_ENABLED_KEY] = enabled }
    }

    /** Stores the record and returns the achievements it unlocked. */
    @Suppress("UNCHECKED_CAST")
    suspend fun recordActivity(record: ActivityRecord): List<Achievement> {
        // The edit block writes its result into this Ref; starting from an empty list means an
        // edit that unlocks nothing returns an empty list.
        val unlocked = Ref.ObjectRef<List<Achievement>>()
        unlocked.element = emptyList()
        // edit returns only after the changed preferences are written, so the list read below
        // belongs to a completed write; if the write fails, edit throws and no list is returned.
        store.edit(StatsUpdateSuspend(this, record, unlocked, null, 1) as suspend (MutablePreferences) -> Unit)
        return unlocked.element
    }

    /** Folds the day summaries of finished years into yearly entries. */
    @Suppress("UNCHECKED_CAST")
    suspend fun compactYearlyData() {
        // The current year is fixed when the call starts and passed in, so the edit uses that year
        // even if it runs across midnight.
        store.edit(CapturedSuspendTask(this, LocalDate.now(clock).year, null) as suspend (MutablePreferences) -> Unit)
    }

    /** Removes all recorded statistics; the tracking switch stays. */
    suspend fun clearStats() {
        // STATS_KEYS leaves out TRACKING_ENABLED_KEY, so the switch keeps its value; all keys are
        // removed in one edit, so they are cleared together.
        store.edit { prefs -> STATS_KEYS.forEach { prefs.remove(it) } }
    }

    /**
     * Example: combining {a: 2} and {b: 1, a: 3} gives {a: 5, b: 1}; an empty list gives an empty
     * map.
     */
    fun combineCounts(maps: List<Map<String, Int>>): Map<String, Int> =
        maps.fold(LinkedHashMap<String, Int>()) { acc, map -> mergeCounts(acc, map) }

    companion object {
        /**
         * These strings are the stored key names; renaming one leaves the data saved under the old
         * name unread.
         */
        @JvmField val RECORDS_KEY = stringPreferencesKey("activity_records")
        @JvmField val SUMMARY_KEY = stringPreferencesKey("stats_summary")
        @JvmField val ACHIEVEMENTS_KEY = stringPreferencesKey("achievements")
        @JvmField val DAY_SUMMARIES_KEY = stringPreferencesKey("day_summaries")
        @JvmField val YEAR_SUMMARIES_KEY = stringPreferencesKey("year_summaries")
        @JvmField val TRACKING_ENABLED_KEY = booleanPreferencesKey("tracking_enabled")
        private val STATS_KEYS = listOf(RECORDS_KEY, SUMMARY_KEY, ACHIEVEMENTS_KEY, DAY_SUMMARIES_KEY, YEAR_SUMMARIES_KEY)

        /** Sums two count maps per key, keeping the first map's key order. */
        @JvmStatic
        fun mergeCounts(a: Map<String, Int>, b: Map<String, Int>): LinkedHashMap<String, Int> {
            // Copying a leaves both arguments unchanged; keys that appear only in b are added
            // after a's keys.
            val result = LinkedHashMap(a)
            for ((key, value) in b) result[key] = (result[key] ?: 0) + value
            return result
        }
    }
}

// StatsUpdateSuspend variant 0 is a library lambda that nothing calls: its captured
// types and its two child-job lambdas under the names StatsUpdateSuspend uses.
interface StatsSource

interface StatsFilter

class StatsFetch(source: StatsSource, filter: StatsFilter, completion: Continuation<Unit>?, kind: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}

class StatsCallbackSuspend(source: StatsSource, callback: Any, completion: Continuation<Unit>?, kind: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = Unit
}
