/*
 * Runs one of two jobs chosen by variant. Variant 0 collects the flow at index into the shared
 * channel as one branch of a merge, and the AtomicInteger counts the branches that are still
 * running. Any other variant replaces one day of the TimerViewModel's week schedule, saves the new
 * list, re-arms the schedule when it is enabled and reapplies the day's default mode.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class ScheduleUpdateCoroutine(
    private val variant: Int,
    private val payload: Any?,
    private val index: Int,
    private val extra: Any?,
    private val channel: Any?
) {
    suspend fun run(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val flows = payload as Array<Flow<Any?>>
                @Suppress("UNCHECKED_CAST")
                val channel = channel as Channel<IndexedValue<Any?>>
                val remaining = extra as AtomicInteger
                try {
                    flows[index].collect(ChannelCollector(channel, index))
                } finally {
                    // The last finished flow closes the shared channel
                    if (remaining.decrementAndGet() == 0) {
                        // Closing the channel ends the receive loop that reads from it.
                        channel.close()
                    }
                }
            }
            else -> {
                val vm = payload as TimerViewModel
                val day = extra as DayPlan
                try {
                    // The schedule is edited on a copy, so the state flow's value is not changed
                    // in place.
                    val current = vm.weekSchedule.value.toMutableList()
                    // An index outside the week ends the job with no change and no log.
                    if (index !in current.indices) return
                    current[index] = WeekScheduleUtils.normalizeWindow(day)
                    // The new schedule is saved before the alarms and the mode are updated from
                    // it.
                    vm.settingsRepository.setWeekSchedule(current)
                    // The work alarms are re-armed only while the work schedule is on.
                    if (vm.workScheduleEnabled.value) {
                        TimeStateResolver.applySchedule(
                            vm.application,
                            current
                        )
                    }
                    // Runs whether or not the work schedule is on.
                    vm.applyDayDefaultMode()
                } catch (e: Exception) {
                    // Any failure in these steps is only logged, so the steps that already ran are
                    // not undone.
                    Log.e(
                        "TimerViewModel",
                        "Failed to update day schedule",
                        e
                    )
                }
            }
        }
    }
}
