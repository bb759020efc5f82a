/*
 * Drives StatsRepository through recordActivity on Robolectric's application context and reads the
 * results back with first() on its flows. Before each test, setUp builds a fresh repository,
 * clears its stats and enables tracking, so every case starts from empty data. The record helper
 * turns a day and hour in the system zone into epoch millis and stores an ActivityRecord under the
 * ISO date string. The tests then check streaks, one-time achievements, the folding of old records
 * into day summaries, and yearly compaction.
 */
package unnamed

import android.app.Application
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Recording breaks as BreakStatsCoroutine does: streaks, achievements, the 90-day and yearly archives. */
@RunWith(RobolectricTestRunner::class)
class StatsRepositoryTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stats: StatsRepository

    @Before
    fun setUp() = runBlocking {
        stats = StatsRepository(app)
        stats.clearStats()
        // Tracking is switched on after the clear, and the last test expects it to stay on through
        // a later clearStats.
        stats.setTrackingEnabled(true)
    }

    /**
     * runBlocking returns whatever recordActivity returns, so the achievement test compares each
     * call's result against lists of Achievement; the hour defaults to 10.
     */
    private fun record(day: LocalDate, type: String = "Squats", amount: Int = 10, hour: Int = 10) = runBlocking {
        val millis = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        stats.recordActivity(ActivityRecord(type, amount, millis, day.toString()))
    }

    /** A Wednesday in the last week that is not New Year's Day, so only the rule under test can hold. */
    private val plainDay: LocalDate = generateSequence(LocalDate.now().minusDays(1)) { it.minusDays(1) }
        .first { it.dayOfWeek == DayOfWeek.WEDNESDAY && it.dayOfYear != 1 }

    @Test
    fun streakGrowsOnConsecutiveDaysAndRestartsAfterAGap() = runBlocking {
        // Ten days back keeps start+5 in the past and inside the 90-day window.
        val start = LocalDate.now().minusDays(10)
        record(start)
        record(start.plusDays(1))
        // A second record on the same day leaves the streak at 3 days, but it still counts toward
        // the totals: 5 records × 10 = 50.
        record(start.plusDays(1))
        record(start.plusDays(2))
        assertEquals(3, stats.summaryFlow.first().currentStreak)
        // start+3 and start+4 are skipped, so the current streak restarts at 1 while the best
        // streak keeps 3.
        record(start.plusDays(5))
        val summary = stats.summaryFlow.first()
        assertEquals(1, summary.currentStreak)
        assertEquals(3, summary.bestStreak)
        assertEquals(5, summary.totalCount)
        assertEquals(50, summary.totalAmount)
        assertEquals(start.toString(), summary.firstDate)
    }

    @Test
    fun achievementUnlocksOnceWithItsTime() {
        assertEquals(emptyList<Achievement>(), record(plainDay))
        assertEquals(emptyList<Achievement>(), record(plainDay))
        // Only the third same-day record reports HAT_TRICK, and the fourth reports nothing, so
        // each unlock is returned once.
        assertEquals(listOf(Achievement.HAT_TRICK), record(plainDay))
        assertEquals(emptyList<Achievement>(), record(plainDay))
        val state = runBlocking { stats.achievementStateFlow.first() }
        assertEquals(setOf("hat_trick"), state.unlockedIds)
        assertTrue(state.unlockTimes.containsKey("hat_trick"))
        assertEquals(listOf(Achievement.EARLY_BIRD), record(plainDay, hour = 6))
        // Only COMEBACK is checked, because other achievements may unlock on the same call.
        assertEquals(listOf(Achievement.COMEBACK), record(plainDay.plusDays(7)).filter { it == Achievement.COMEBACK })
    }

    @Test
    fun recordsOlderThan90DaysAreFoldedIntoDaySummaries() = runBlocking {
        val old = LocalDate.now().minusDays(100)
        record(old, "Squats", 5)
        record(old, "Plank", 7)
        record(LocalDate.now())
        // The 100-day-old records leave the record list, and only today's record remains.
        assertEquals(listOf(LocalDate.now().toString()), stats.recordsFlow.first().map { it.date })
        // Both old records fold into one summary: count 2, amount 5 + 7 = 12, and per-type counts
        // and amounts.
        assertEquals(
            listOf(DaySummary(old.toString(), 2, 12, mapOf("Squats" to 1, "Plank" to 1), mapOf("Squats" to 5, "Plank" to 7))),
            stats.daySummariesFlow.first(),
        )
        assertEquals(3, stats.summaryFlow.first().totalCount)
    }

    @Test
    fun yearlyCompactionFoldsFinishedYearsAndClearEmptiesEverything() = runBlocking {
        // If lastYear is 31 December, lastYear+1 falls in the current year, which is why the year
        // check only asks for at least one record and an amount of at least 4.
        val lastYear = LocalDate.now().minusYears(1)
        record(lastYear, amount = 4)
        record(lastYear.plusDays(1), amount = 6)
        record(LocalDate.now())
        stats.compactYearlyData()
        val daysLeft = stats.daySummariesFlow.first().filter { LocalDate.parse(it.date).year == lastYear.year }
        assertEquals(emptyList<DaySummary>(), daysLeft)
        val year = stats.yearSummariesFlow.first().first { it.year == lastYear.year }
        assertTrue(year.count >= 1 && year.amount >= 4)
        stats.clearStats()
        assertEquals(StatsSummary(), stats.summaryFlow.first())
        assertEquals(emptyList<ActivityRecord>(), stats.recordsFlow.first())
        assertTrue(stats.trackingEnabledFlow.first())
    }
}
