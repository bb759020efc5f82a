/*
 * Tests TimerViewModel the way screens obtain it: a Robolectric ComponentActivity is set up and
 * the view model comes from its ViewModelProvider. Actions are called either directly or through
 * ViewModelFunctionReference, RepsFunctionReference and TimerActionFunction objects built around
 * it. Settings, stats and view-model state all update asynchronously, so tests poll with until,
 * which idles the shadow main looper and sleeps. They read persisted values through a fresh
 * SettingsRepository via stored, after settle has drained pending work. setUp wipes settings and
 * stats and stops ServiceLauncher before the activity exists, and tearDown settles before
 * destroying it.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import de.velrotix.officebreak.R
import de.velrotix.officebreak.data.ExerciseMode
import java.time.Duration
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The view model as the screens reach it: ViewModelProvider on the activity, the bound references they build. */
@RunWith(RobolectricTestRunner::class)
class TimerViewModelTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var vm: TimerViewModel
    private lateinit var controller: ActivityController<ComponentActivity>

    @Before
    fun setUp() {
        runBlocking {
            SettingsRepository(app).clearAll()
            StatsRepository(app).clearStats()
        }
        ServiceLauncher(app).stop()
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // ViewModelProvider scopes the view model to this activity, so asking again on the same
        // activity gives back the same instance.
        vm = ViewModelProvider(controller.get())[TimerViewModel::class.java]
        // The exercise list loads asynchronously, and later tests index into it and count from its
        // size.
        until { vm.exercises.value.isNotEmpty() }
    }

    /** Subscribes like a screen (collectAsState) to a flow shared while subscribed. */
    private fun <T> shown(flow: StateFlow<T>): StateFlow<T> = flow.also { vm.viewModelScope.launch { it.collect {} } }

    /** DataStore runs an edit on its caller's dispatcher (main): let the last ones finish before the looper resets. */
    @After
    fun tearDown() {
        settle()
        controller.destroy()
    }

    /**
     * Settle always runs 40 rounds, each advancing the main looper clock by 10 ms and sleeping 5
     * ms of real time, and unlike until it never fails.
     */
    private fun settle() = repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }

    /**
     * The condition is checked before each idle, so a condition that is already true returns
     * without advancing the clock; after 500 rounds the test fails.
     */
    private fun until(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        fail("condition not reached")
    }

    /**
     * Reading through a new SettingsRepository checks what was stored rather than the view model's
     * copy of it.
     */
    private fun <T> stored(read: SettingsRepository.() -> kotlinx.coroutines.flow.Flow<T>): T =
        settle().let { runBlocking { SettingsRepository(app).read().first() } }

    @Test
    fun settingIsPersistedAndFlowsBack() {
        // Each reference is built from the view model plus an index or a signature and then called
        // with a value; the wait below expects volume 55, hours 2 and vibration off.
        ViewModelFunctionReference(vm, 10).invoke(55)
        ViewModelFunctionReference(1, vm, TimerViewModel::class.java, "setHours", "setHours(I)V", 0, 28).invoke(2)
        ViewModelFunctionReference(vm, 12).invoke(false)
        val volume = shown(vm.beepVolume)
        val vibration = shown(vm.vibrationEnabled)
        until { volume.value == 55 && vm.hours.value == 2 && !vibration.value }
        assertEquals(55, stored { beepVolumeFlow })
        assertEquals(2, stored { timerHoursFlow })
        assertEquals(false, stored { vibrationEnabledFlow })

        // Linked reps move together; unlinked, the maximum follows a higher minimum.
        RepsFunctionReference(1, vm, TimerViewModel::class.java, "setRepsMin", "setRepsMin(I)V", 0, 0).invoke(70)
        // The request was 70, but the wait expects both values at 50, so the minimum ends at 50
        // and the linked maximum moves with it.
        until { vm.repsMin.value == 50 && vm.repsMax.value == 50 }
        unlinkedReps(4, 4)
        assertEquals(4, stored { repsMinFlow })
    }

    private fun unlinkedReps(min: Int, max: Int) {
        vm.setRepsLinked(false)
        until { !vm.repsLinked.value }
        // The maximum is set first, and the wait accepts any minimum not above it; only then is
        // the minimum set, so both end at the requested values whichever way they move.
        vm.setRepsMax(max)
        until { vm.repsMax.value == max && vm.repsMin.value <= max }
        vm.setRepsMin(min)
        until { vm.repsMin.value == min }
    }

    @Test
    fun exerciseListAddRemoveToggle() {
        val count = vm.exercises.value.size
        val add = ViewModelFunctionReference(vm, 7)
        add.invoke("  Jumping Jacks  ")
        until { vm.exercises.value.size == count + 1 }
        assertEquals("Jumping Jacks", vm.exercises.value.last().name)
        assertTrue(vm.exercises.value.last().enabled)

        // The blank name is expected to add nothing, and the 150-character name adds one entry cut
        // to 100 characters, so the list grows by one.
        add.invoke("   ")
        add.invoke("x".repeat(150))
        until { vm.exercises.value.size == count + 2 }
        assertEquals(100, vm.exercises.value.last().name.length)

        // A name that differs only in case sets addExerciseError instead of adding, and the next
        // action clears it right away.
        add.invoke("jumping jacks")
        until { vm.addExerciseError.value == R.string.vm_exercise_exists }
        TimerActionFunction(vm, 4).invoke()
        assertNull(vm.addExerciseError.value)

        val first = vm.exercises.value[0]
        ViewModelFunctionReference(vm, 6).invoke(0)
        until { vm.exercises.value[0].enabled != first.enabled }
        ViewModelFunctionReference(vm, 8).invoke(0)
        until { vm.exercises.value.size == count + 1 }
        assertTrue(vm.exercises.value.none { it.name == first.name })
    }

    private fun pick(): Exercise {
        // Resetting to null lets until notice the new pick even when it equals the previous one.
        vm._currentExercise.value = null
        vm.nextExercise()
        until { vm.currentExercise.value != null }
        return vm.currentExercise.value!!
    }

    @Test
    fun nextExerciseNeverRepeatsUntilTheListIsUsedUp() {
        unlinkedReps(3, 6)
        val enabled = vm.exercises.value.filter { it.enabled }.map { it.name }.toSet()
        assertTrue(enabled.size > 1)

        // The list has one pick per enabled name, and its set of names must equal the enabled set,
        // so no name repeats within a round.
        val round = List(enabled.size) { pick() }
        assertEquals(enabled, round.map { it.name }.toSet())
        // The first pick after a full round must differ from the round's last pick.
        assertNotEquals(round.last().name, pick().name)
        repeat(10) {
            pick()
            assertTrue(vm.currentReps.value!! in 3..6)
        }
    }

    @Test
    fun breakDoneIsRecordedAndOffersAProgression() {
        // Eight hours and zero minutes make a 480-minute interval.
        vm.setHours(8)
        vm.setMinutes(0)
        until { vm.hours.value == 8 && vm.minutes.value == 0 }
        unlinkedReps(10, 12)

        // An 8 h interval needs max(5, 480 / 480 * 3) = 5 breaks before a suggestion.
        for (done in 1..5) {
            pick()
            vm.completeBreak()
            // After the fifth break the counter is not checked, since that break is the one that
            // brings the suggestion.
            until { vm.activityRecords.value.size == done && (done == 5 || vm.breaksSinceLastIncrease.value == done) }
        }
        until { vm.suggestion.value != null }
        assertEquals(ProgressionSuggestion.RepsAndInterval(14, 475), vm.suggestion.value)
        assertTrue(vm.activityRecords.value.all { it.amount in 10..12 })

        vm.acceptMoreReps()
        until { vm.suggestion.value == null && vm.repsMax.value == 14 && vm.breaksSinceLastIncrease.value == 0 }
        // Accepting raises the stored minimum from 10 to 12 and the maximum from 12 to 14.
        assertEquals(12, stored { repsMinFlow })
        assertEquals(14, stored { repsMaxFlow })
    }

    @Test
    fun resetStatsAndClearAllData() {
        val volume = shown(vm.beepVolume)
        val onboarded = shown(vm.onboardingCompleted)
        vm.setBeepVolume(20)
        pick()
        vm.completeBreak()
        until { vm.activityRecords.value.isNotEmpty() && volume.value == 20 }

        // This action empties the records but leaves the volume at 20, so settings survive it.
        TimerActionFunction(vm, 7).invoke()
        until { vm.activityRecords.value.isEmpty() }
        assertEquals(20, volume.value)

        vm.finishOnboarding(1, 0, ExerciseMode.OFFICE, false, vm.weekSchedule.value, false)
        until { onboarded.value == true }
        // This action is expected to reset onboarding, bring the volume back to 80 and store 0
        // hours.
        TimerActionFunction(vm, 15).invoke()
        until { onboarded.value == false && volume.value == 80 }
        assertEquals(0, stored { timerHoursFlow })
    }

    @Test
    fun aFinishedScreenLeavesNoDayModeObserverOnTheProcess() {
        // The cast exposes observerCount, which the test reads to count observers on the process
        // lifecycle.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        val before = process.observerCount
        val other = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        ViewModelProvider(other.get())[TimerViewModel::class.java]
        // A view model for another activity adds one observer, and destroying that activity must
        // remove it again.
        assertEquals(before + 1, process.observerCount)
        other.destroy()
        assertEquals(before, process.observerCount)
    }

    @Test
    fun importOfAFileOverFiveMegabytesIsRefusedWithItsMessage() {
        // 5,242,881 ASCII characters are one byte more than 5 × 1024 × 1024.
        val file = java.io.File(app.cacheDir, "too-large.json").apply { writeText("x".repeat(5_242_881)) }
        ViewModelFunctionReference(vm, 25).invoke(android.net.Uri.fromFile(file))
        until { vm.events.value != null }
        // The only event expected is an Error carrying the app string for that resource id.
        assertEquals(UiEvent.Error(app.getString(0x7f0d00c1)), vm.events.value)
    }
}
