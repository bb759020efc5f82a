@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.datastore.preferences.core.MutablePreferences
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.compositionContext
import androidx.glance.session.SessionWorker
import androidx.glance.session.TimerScope
import androidx.glance.session.observeIdleEvents
import de.velrotix.officebreak.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import de.velrotix.officebreak.data.ExerciseMode
import java.time.LocalDate
import kotlinx.serialization.builtins.ListSerializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Suspend lambda whose body is chosen by [caseId]; [captured] and [slot] hold the
 * values each body works on.
 */
internal class CapturedSuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine: 0 on first entry, then the number of the step to run
     * next; case 8 stores the year here instead.
     */
    var label: Int = 0
    /**
     * Mutable working value; some bodies park an action or a picked exercise here across a
     * suspension and null it again once it is no longer needed.
     */
    var slot: Any? = null
    /**
     * Set once by a constructor and copied unchanged by create; each case casts it to the single
     * type its body expects.
     */
    val captured: Any?
    val caseId: Int

    /**
     * Case 8 reuses label to carry the year; its body reads it once and never suspends, so the
     * state machine never overwrites it.
     */
    constructor(repository: StatsRepository, year: Int, continuation: Continuation<Any?>?) : super(2, continuation) {
        // super(2, continuation) gives the lambda arity 2, matching the two parameters of invoke.
        this.caseId = 8
        this.captured = repository
        this.label = year
    }

    /**
     * Each invocation runs on a fresh copy. Cases 0, 2, 8 and 13 take the lambda argument as slot;
     * the others copy slot and captured from this instance.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The copy receives the caller's continuation, so when its body completes it resumes the
        // code that invoked the lambda.
        return when (this.caseId) {
            0 -> {
                // The argument, read as a SessionScope by the body, becomes slot, while captured
                // keeps the GlanceSession.
                val suspendTask = CapturedSuspendTask(this.captured as GlanceSession, continuation as Continuation<Any?>?, 0)
                suspendTask.slot = value
                suspendTask
            }

            1 -> {
                // Both values come from this instance; the lambda argument is not passed on.
                CapturedSuspendTask(this.slot as SessionFlowOwner, this.captured as GlanceSession, continuation as Continuation<Any?>?, 1)
            }

            2 -> {
                // The argument is the TimerScope the body runs observation in.
                val suspendTask = CapturedSuspendTask(this.captured as SessionWorker, continuation as Continuation<Any?>?, 2)
                suspendTask.slot = value
                suspendTask
            }

            3 -> {
                // Only the runner is copied; label starts at 0 and slot is filled later by the
                // receive loop.
                CapturedSuspendTask(this.captured as SerialRunner, continuation as Continuation<Any?>?, 3)
            }

            4 -> {
                // The drag state and the drag block are carried over as they are; the argument is
                // not passed on.
                CapturedSuspendTask(this.slot as DragState, this.captured as suspend (Any?) -> Unit, continuation as Continuation<Any?>?, 4)
            }

            5 -> {
                // Both may be null; the body returns at once for a null prompt and falls back to
                // 4000 ms for a null manager.
                CapturedSuspendTask(this.slot as SnackbarDataImpl?, this.captured as AccessibilityManager?, continuation as Continuation<Any?>?, 5)
            }

            6 -> {
                // Source flow and target collector are carried over, so every copy forwards the
                // same flow.
                CapturedSuspendTask(this.slot as Flow<Any?>, this.captured as FlowCollector<Any?>, continuation as Continuation<Any?>?, 6)
            }

            7 -> {
                // Holder and spec are copied; the body always animates toward 0.
                CapturedSuspendTask(this.slot as AnimationHolder, this.captured as AnimationSpec<Float>, continuation as Continuation<Any?>?, 7)
            }

            8 -> {
                // label carries the year, so the copy reads the same year.
                val suspendTask = CapturedSuspendTask(this.captured as StatsRepository, this.label, continuation as Continuation<Any?>?)
                // The argument, the MutablePreferences the body reads and writes, becomes slot.
                suspendTask.slot = value
                suspendTask
            }

            9 -> {
                // The gate to wait on and the store to sync once it opens.
                CapturedSuspendTask(this.slot as ReadyGate, this.captured as Store, continuation as Continuation<Any?>?, 9)
            }

            10 -> {
                // Only the view model is needed; the pick reads everything else through it.
                CapturedSuspendTask(this.captured as TimerViewModel, continuation as Continuation<Any?>?, 10)
            }

            11 -> {
                // View model in slot and sound URI in captured, the places case 11 reads them
                // from.
                CapturedSuspendTask(this.slot as TimerViewModel, this.captured as Uri, continuation as Continuation<Any?>?, 11)
            }

            12 -> {
                // Case 12 has its own constructor, whose argument order differs from the two-value
                // one.
                CapturedSuspendTask(continuation as Continuation<Any?>?, this.slot as TimerViewModel, this.captured as ExerciseMode)
            }

            13 -> {
                // The argument is the value the body emits to the captured collector.
                val suspendTask = CapturedSuspendTask(this.captured as FlowCollector<Any?>, continuation as Continuation<Any?>?, 13)
                suspendTask.slot = value
                suspendTask
            }

            else -> {
                // Any caseId outside 0 to 13 is copied as 14, the Recomposer and view case.
                CapturedSuspendTask(this.slot as Recomposer, this.captured as View, continuation as Continuation<Any?>?, 14)
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when the copy suspends, otherwise its result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every case does the same: build a copy through create and run its first step with a Unit
        // result, so the copy always starts at label 0.
        return when (this.caseId) {
            0 -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
            }

            1 -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
            }

            2 -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
            }

            3, 4, 5, 6, 7, 9, 10, 11, 12, 14 -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
            }

            // The result is dropped; case 8 never suspends, so Unit matches what its body returns.
            8 -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
                Unit
            }

            13 -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
            }

            else -> {
                (create(p1, p2 as Continuation<Unit>) as CapturedSuspendTask).invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * caseId selects the body and label the resume point. result.getOrThrow() at each resume
     * rethrows a failure from the call that suspended; an unknown label fails.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The suspension marker is compared by identity throughout, never by equality.
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        // Locals live only for one step; anything a body needs after a resume is kept in slot,
        // captured or label.
        when (this.caseId) {
            0 -> {
                return when (this.label) {
                    0 -> {
                        // At label 0 the result is the Unit passed by invoke, so getOrThrow only
                        // throws for a failed start.
                        result.getOrThrow()
                        val scope = this.slot as SessionScope
                        // The session's key selects which pending request in the scope is dropped.
                        val key = (this.captured as GlanceSession).key
                        // label moves before the step so a resumed run enters the next branch.
                        this.label = 1
                        // A request still pending under this key is removed, its job cancelled,
                        // marked inactive and its lock released.
                        val removed = scope.pendingRequests.remove(key) as GlanceSession?
                        if (removed != null) {
                            removed.job.cancel(null)
                            removed.active.set(false)
                            removed.lock.unlock(null)
                        }
                        // unit is never COROUTINE_SUSPENDED, so this step always completes with
                        // Unit.
                        if (unit === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        // Reached only through a resume at label 1; it rethrows any failure,
                        // otherwise returns Unit.
                        result.getOrThrow()
                        Unit
                    }

                    else -> {
                        // kotlin.error throws IllegalStateException with this message, so an
                        // unexpected label ends the coroutine with that exception; every case
                        // handles unknown labels the same way.
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            1 -> {
                return when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // Read once at label 0 and not kept, since the resume at label 1 only
                        // needs the outcome.
                        val closeRequests = (this.slot as SessionFlowOwner).closeRequests
                        // Case 0 task over the same GlanceSession, handed to collect; label 1 resumes
                        // after collection ends.
                        val closeTask = CapturedSuspendTask(this.captured as GlanceSession, null, 0)
                        this.label = 1
                        // collect calls closeTask with each emitted value, which drops the pending
                        // request stored under this session's key; the marker means collection
                        // goes on and this task resumes at label 1 when the flow ends.
                        if (suspendCall(this) { closeRequests.collect { (closeTask as suspend (Any?) -> Any?)(it) } } === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                        Unit
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            2 -> {
                // Read before the label switch because label 0 needs the worker to build both
                // tasks.
                val worker = this.captured as SessionWorker
                return when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = this.slot as TimerScope
                        // The application context, not the worker, is what observeIdleEvents
                        // receives.
                        val context = worker.applicationContext
                        val sessionTask = SessionTask(scope, worker, null, 1)
                        val workTask = SessionWorkTask(worker, scope, null)
                        this.label = 1
                        // Returns withContext's value directly: COROUTINE_SUSPENDED while it runs,
                        // otherwise its result; label 1 returns the resumed value.
                        suspendCall(this) { observeIdleEvents(context, sessionTask, workTask) }
                    }

                    1 -> {
                        // Unlike most cases, label 1 returns the resumed value itself rather than
                        // Unit.
                        result.getOrThrow()
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            3 -> {
                // The runner supplies the channel, the action, the pending counter and the scope
                // checked on every pass.
                val runner = this.captured as SerialRunner
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // The pending counter must be positive on entry; each handled item
                        // decrements it and the loop exits when it reaches zero.
                        if (runner.counter.count.get() <= 0) {
                            kotlin.error("Check failed.")
                            return null
                        }
                    }

                    1 -> {
                        // Resumed after a suspended receive: slot holds the action saved before
                        // it, and result carries the received item.
                        val action = this.slot as Function2<Any?, Any?, Any?>
                        val value = result.getOrThrow()
                        // Cleared before the call so the action is not kept in slot while it runs.
                        this.slot = null
                        // Set before the action runs, so if the action suspends, the resume only
                        // has to decrement the counter.
                        this.label = 2
                        if (action.invoke(value, this) === suspended) {
                            return suspended
                        }
                        // Nonzero means more items are pending, so control falls into the receive
                        // loop.
                        if (runner.counter.count.decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    // Resumed after a suspending action; the item now counts as handled, and the
                    // loop goes on only if more are pending.
                    2 -> {
                        result.getOrThrow()
                        if (runner.counter.count.decrementAndGet() == 0) {
                            return Unit
                        }
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Handles one received item per pass until the pending counter reaches zero.
                do {
                    // Throws if the runner's scope was cancelled, stopping before the next
                    // receive.
                    runner.scope.coroutineContext.ensureActive()
                    // Action and channel are read from the runner on every pass instead of being
                    // kept across suspensions.
                    val action = runner.action as Function2<Any?, Any?, Any?>
                    val channel = runner.channel as Channel<Any?>
                    // slot holds the action across the receive so a resume at label 1 can run it
                    // on the received item.
                    this.slot = action
                    this.label = 1
                    val value = suspendCall(this) { channel.receive() }
                    if (value === suspended) {
                        return suspended
                    }
                    // The receive finished without suspending, so the action is taken back out of
                    // slot before it runs.
                    this.slot = null
                    this.label = 2
                    if (action.invoke(value, this) === suspended) {
                        return suspended
                    }
                } while (runner.counter.count.decrementAndGet() != 0)
                return Unit
            }

            4 -> {
                val dragState = this.slot as DragState
                // Read outside the try so the catch can reset the flag whichever label the task
                // resumed at.
                val isDragging = dragState.isDragging
                try {
                    when (this.label) {
                        0 -> {
                            result.getOrThrow()
                            // isDragging is set before the mutate starts and reset after it returns or
                            // fails, as a cancelled or throwing mutate resumes here with its exception.
                            isDragging.value = true
                            val mutex = dragState.mutex
                            val dragScope = dragState.dragScope
                            // captured is the drag block run inside the mutate.
                            val action = this.captured as suspend (Any?) -> Unit
                            this.label = 1
                            // The drag block runs through the state's mutex at user-input
                            // priority, with dragScope as its receiver.
                            if (suspendCall(this) { mutex.mutateWith(dragScope, MutatePriority.UserInput, action) } === suspended) {
                                return suspended
                            }
                        }

                        1 -> {
                            // A failed mutate rethrows here and reaches the catch below; success
                            // falls through to the reset.
                            result.getOrThrow()
                        }

                        else -> {
                            kotlin.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                } catch (e: Throwable) {
                    isDragging.value = false
                    throw e
                }
                // Normal completion resets the flag as well, so it is false after every exit.
                isDragging.value = false
                return Unit
            }

            5 -> {
                // Nullable: without a prompt there is nothing to time out.
                val prompt = this.slot as SnackbarDataImpl?
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        if (prompt == null) {
                            return Unit
                        }
                        val info = this.captured as AccessibilityManager?
                        val delayTime: Long
                        if (info != null) {
                            // The platform manager behind the Compose accessibility wrapper
                            // supplies the recommended timeout.
                            val manager = (info as PlatformAccessibilityInfo).accessibilityManager
                            // API 29 and up lets accessibility settings adjust the 4000 ms
                            // default; below that, or without info, 4000 ms is used.
                            if (Build.VERSION.SDK_INT >= 29) {
                                val timeout = manager.getRecommendedTimeoutMillis(4000, 3)
                                // Int.MAX_VALUE is kept as Long.MAX_VALUE, so an unlimited
                                // recommendation waits indefinitely rather than about 24.8 days.
                                delayTime = if (timeout == Int.MAX_VALUE) Long.MAX_VALUE else timeout.toLong()
                            } else {
                                delayTime = 4000L
                            }
                        } else {
                            delayTime = 4000L
                        }
                        this.label = 1
                        // Resumed at label 1 once the delay ends; a cancellation during the delay
                        // rethrows at that resume and skips the dismissal.
                        if (suspendCall(this) { delay(delayTime) } === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Non-null here: a null prompt returned before the delay.
                val continuation = prompt!!.continuation
                // Dismisses only a prompt still pending, so one already answered during the delay
                // is not resumed again.
                if (continuation.isActive) {
                    // Dismissed is the result handed to whatever waits on this prompt.
                    continuation.resumeWith(Result.success(SnackbarResult.Dismissed))
                }
                return Unit
            }

            6 -> {
                return when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val source = this.slot as Flow<Any?>
                        // Every value from the source reaches the captured collector through this
                        // wrapper.
                        val collector = ForwardingCollector(this.captured as FlowCollector<Any?>, 1)
                        this.label = 1
                        // Finishes when the source flow completes; a failure from collect rethrows
                        // at label 1.
                        if (suspendCall(this) { source.collect(collector) } === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                        Unit
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            7 -> {
                return when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // The holder's animatable is a single Float animation.
                        val animatable = (this.slot as AnimationHolder).animatable as Animatable<Float, AnimationVector1D>
                        val target = 0.0f
                        val spec = this.captured as AnimationSpec<Float>
                        this.label = 1
                        // animateTo suspends until the value reaches 0f or the animation is
                        // interrupted, which resumes this task with an exception.
                        if (suspendCall(this) { animatable.animateTo(target, spec) } === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                        Unit
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            // Moves daily entries from finished years into one yearly entry per year, then writes
            // both lists back. A stored list that fails to decode is logged and read as empty.
            8 -> {
                // slot is the MutablePreferences passed as the lambda argument; every read and
                // write below goes to it.
                val preferences = this.slot as MutablePreferences
                result.getOrThrow()
                val repository = this.captured as StatsRepository
                val json = repository.json
                val dailyKey = StatsRepository.DAY_SUMMARIES_KEY
                // A missing key reads as null and gives an empty daily list without logging.
                val dailyJson = preferences.get(dailyKey) as String?
                val decodedDaily: List<DaySummary> = if (dailyJson != null) {
                    try {
                        json.decodeFromString(ListSerializer(DaySummary.serializer()), dailyJson)
                    } catch (exception: Exception) {
                        Log.w("StatsRepository", "Failed to decode list of " + DaySummary::class.simpleName, exception)
                        emptyList()
                    }
                } else {
                    emptyList()
                }
                // Mutable copy, so moved entries can be removed before the list is written back.
                val dailyStats = decodedDaily.toMutableList()

                val yearlyKey = StatsRepository.YEAR_SUMMARIES_KEY
                val yearlyJson = preferences.get(yearlyKey) as String?
                var decodedYearly: List<YearSummary> = emptyList()
                if (yearlyJson != null) {
                    try {
                        decodedYearly = json.decodeFromString(ListSerializer(YearSummary.serializer()), yearlyJson)
                    } catch (exception2: Exception) {
                        Log.w("StatsRepository", "Failed to decode list of " + YearSummary::class.simpleName, exception2)
                    }
                }
                val yearlyStats = decodedYearly.toMutableList()
                // Built before aggregation starts, so years appended in this pass are not part of
                // it.
                val recordedYears = yearlyStats.map { it.year }.toSet()

                // This body never suspends; label carries the year given to the constructor.
                val currentYear = this.label
                // Collects daily entries chosen for folding, in daily-list order.
                val pending = ArrayList<DaySummary>()
                // An entry stays daily when its date does not parse, its year is the current year
                // or later, or its year already has a yearly entry. E.g. with currentYear Y,
                // entries from Y-1 move unless Y-1 is already recorded.
                for (entry in dailyStats) {
                    try {
                        val year = LocalDate.parse(entry.date).year
                        if (year >= currentYear) {
                            continue
                        }
                        if (recordedYears.contains(year)) {
                            continue
                        }
                    } catch (exception3: Exception) {
                        continue
                    }
                    // Reached only when the date parsed and both year checks passed.
                    pending.add(entry)
                }
                // Storage is written only when something moved; otherwise both stored strings stay
                // untouched.
                if (pending.isNotEmpty()) {
                    // LinkedHashMap keeps years in the order first met in the daily list, which is
                    // the order they are appended to the yearly stats.
                    val byYear = LinkedHashMap<Int, MutableList<DaySummary>>()
                    for (entry in pending) {
                        // This parse repeats one that already succeeded in the loop above, since
                        // only entries whose date parsed were added to pending.
                        val year = LocalDate.parse(entry.date).year
                        var group = byYear[year]
                        if (group == null) {
                            group = ArrayList()
                            byYear[year] = group
                        }
                        group.add(entry)
                    }

                    for ((year, group) in byYear) {
                        // Count and amount are summed as Int, so totals beyond Int.MAX_VALUE wrap
                        // around.
                        var totalCount = 0
                        for (entry in group) {
                            totalCount += entry.count
                        }
                        var total = 0
                        for (entry in group) {
                            total += entry.amount
                        }
                        // combineCounts receives the per-type values of every entry in the group,
                        // in group order.
                        val primary = repository.combineCounts(group.map { it.countsByType })
                        val secondary = repository.combineCounts(group.map { it.amountsByType })
                        // One entry per year: summed count and total, combined primary and
                        // secondary counts, and the number of daily entries folded in. E.g. two
                        // entries with counts 3 and 5 give 8 and a last field of 2.
                        yearlyStats.add(
                            YearSummary(
                                year,
                                totalCount,
                                total,
                                primary,
                                secondary,
                                group.size
                            )
                        )
                    }
                    val movedDates = pending.map { it.date }.toSet()
                    // Removal is by date, so every daily entry with a moved date goes, leaving
                    // only entries that were not aggregated.
                    dailyStats.removeAll { movedDates.contains(it.date) }
                    val remainingDaily = dailyStats.toList()
                    // Both lists are encoded with the same json instance that decoded them.
                    preferences.set(dailyKey, json.encodeToString(ListSerializer(DaySummary.serializer()), remainingDaily))
                    val allYearly = yearlyStats.toList()
                    preferences.set(yearlyKey, json.encodeToString(ListSerializer(YearSummary.serializer()), allYearly))
                }
                // Returns Unit whether or not anything was written.
                return Unit
            }

            9 -> {
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        // The store sync below starts only after this gate reports ready.
                        val gate = this.slot as ReadyGate
                        this.label = 1
                        if (gate.awaitReady(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        // Resumed once the gate is ready; control falls through to the sync below.
                        result.getOrThrow()
                    }

                    2 -> {
                        // Resumed after a suspended sync; nothing remains to do.
                        result.getOrThrow()
                        return Unit
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val store = this.captured as Store
                this.label = 2
                // Label 2 is set first so a suspending sync resumes at the finishing branch.
                if (store.sync(this) === suspended) {
                    return suspended
                }
                return Unit
            }

            10 -> {
                val viewModel = this.captured as TimerViewModel
                val settings = viewModel.settingsRepository
                val exercise: Exercise
                // Resume points: label 1 has the loaded exercise list, label 2 follows saving the
                // used set, label 3 follows saving the current exercise.
                if (this.label == 3) {
                    exercise = this.slot as Exercise
                    result.getOrThrow()
                } else {
                    if (this.label == 2) {
                        exercise = this.slot as Exercise
                        result.getOrThrow()
                    } else {
                        val loaded: Any?
                        if (this.label == 0) {
                            result.getOrThrow()
                            val flow = settings.exercisesFlow
                            this.label = 1
                            // firstOf waits for the first emitted exercise list; the marker means
                            // label 1 resumes later with that list as its result.
                            loaded = firstOf(flow, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } else if (this.label == 1) {
                            loaded = result.getOrThrow()
                        } else {
                            kotlin.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        val enabled = ArrayList<Exercise>()
                        // Only enabled exercises take part; disabled ones are never picked.
                        for (item in loaded as Iterable<*>) {
                            if ((item as Exercise).enabled) {
                                enabled.add(item)
                            }
                        }
                        val picker = viewModel.exerciseRotation
                        // used and lastId live on the view model's rotation object, so picks carry
                        // over between runs of this task.
                        val used = picker.used as MutableSet<String>
                        val picked: Exercise?
                        if (enabled.isEmpty()) {
                            picked = null
                        } else {
                            val lastId = picker.lastId as String?
                            if (lastId != null && !used.contains(lastId)) {
                                used.add(lastId)
                            }
                            var candidates = ArrayList<Exercise>()
                            for (item in enabled) {
                                if (!used.contains(item.id)) {
                                    candidates.add(item)
                                }
                            }
                            // Every enabled exercise was used: start a new round, avoiding the last one if possible.
                            if (candidates.isEmpty()) {
                                // Example: enabled A, B, C all used and lastId C gives used {C},
                                // so the new round picks from A and B. With one enabled exercise
                                // lastId is not re-added, so that exercise is picked again.
                                used.clear()
                                if (lastId != null && enabled.size > 1) {
                                    used.add(lastId)
                                }
                                candidates = ArrayList()
                                for (item in enabled) {
                                    if (!used.contains(item.id)) {
                                        candidates.add(item)
                                    }
                                }
                            }
                            // The chooser decides among the candidates; the pick is recorded in
                            // used and as lastId before the set is saved.
                            picked = (picker.chooser as Function1<List<Exercise>, Any?>).invoke(candidates) as Exercise
                            used.add(picked.id)
                            picker.lastId = picked.id
                        }
                        // No enabled exercise: nothing is saved, and the current exercise and
                        // target count stay as they are.
                        if (picked == null) {
                            return Unit
                        }
                        // toSet copies used, so the saved value is a snapshot that later picker
                        // changes do not alter.
                        val usedIds = (viewModel.exerciseRotation.used as Set<*>).toSet()
                        // slot keeps the pick across the save so resumes at label 2 and 3 can read
                        // it back.
                        this.slot = picked
                        this.label = 2
                        // The used set is saved first and the last pick second, the order the
                        // resume labels 2 and 3 expect.
                        if (settings.setUsedExerciseNames(usedIds, this) === suspended) {
                            return suspended
                        }
                        exercise = picked
                    }
                    // Reached directly after a save that did not suspend, or after a resume at
                    // label 2.
                    val id = exercise.id
                    this.slot = exercise
                    this.label = 3
                    // Label 3 is the last resume point; after it only in-memory state changes.
                    if (settings.setLastPickedName(id, this) === suspended) {
                        return suspended
                    }
                }
                // Published only after both settings writes have completed.
                viewModel._currentExercise.value = exercise
                // The bounds are read here, after both saves, not when the task started.
                val repsMin = (viewModel.repsMin.value as Number).toInt()
                val repsMax = (viewModel.repsMax.value as Number).toInt()
                val targetCount = viewModel._currentReps
                val range = IntRange(repsMin, repsMax)
                // random() picks uniformly from the inclusive range, e.g. start 5 and end 8 give
                // one of 5, 6, 7, 8; it throws when start is greater than end.
                val count = range.random()
                targetCount.value = count
                return Unit
            }

            11 -> {
                val uri = this.captured as Uri
                val viewModel = this.slot as TimerViewModel
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            val context = viewModel.application
                            // Permission is taken before the URI is stored, so if it throws the
                            // setting is left unchanged.
                            context.contentResolver.takePersistableUriPermission(uri, 1)
                            val settings = viewModel.settingsRepository
                            val string = uri.toString()
                            this.label = 1
                            // Stored as the URI's string form.
                            if (settings.setCustomSoundUri(string, this) === suspended) {
                                return suspended
                            }
                        } catch (exception4: Exception) {
                            // Failures are logged, not rethrown; the task still completes with
                            // Unit.
                            Log.e("TimerViewModel", "Failed to set custom sound URI", exception4)
                        }
                    }

                    1 -> {
                        try {
                            // A failure from a suspended save arrives here and gets the same log
                            // as one thrown directly.
                            result.getOrThrow()
                        } catch (exception4: Exception) {
                            Log.e("TimerViewModel", "Failed to set custom sound URI", exception4)
                        }
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            12 -> {
                val workoutType = this.captured as ExerciseMode
                val viewModel = this.slot as TimerViewModel
                // The stage is read once; each later step runs when stage is at or below its
                // index, so a resume skips steps that already finished.
                val stage = this.label
                // E.g. a resume at label 4 skips stages 0 to 3 and runs only the last-pick reset,
                // while label 5 runs nothing.
                if (stage == 0) {
                    result.getOrThrow()
                } else if (stage !in 1..5) {
                    kotlin.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    var value: Any? = null
                    if (stage != 0) {
                        // On resume this is the result of the call that suspended; only the stage
                        // 2 value, syncEnabled, is read.
                        value = result.getOrThrow()
                    }
                    if (stage == 0) {
                        val settings = viewModel.settingsRepository
                        this.label = 1
                        // The mode itself is saved before any other step.
                        if (settings.setExerciseMode(workoutType, this) === suspended) {
                            return suspended
                        }
                    }
                    if (stage <= 1) {
                        val syncFlow = viewModel.settingsRepository.autoModeByDayEnabledFlow
                        this.label = 2
                        // Reads the first value of the auto-mode-by-day flag; a suspension resumes
                        // at stage 2 with that value as result.
                        value = firstOf(syncFlow, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    if (stage <= 2) {
                        // The workout type is synced only when sync is enabled; otherwise label 3
                        // is never used.
                        if (value as Boolean) {
                            val settings = viewModel.settingsRepository
                            this.label = 3
                            if (settings.setModeOverride(workoutType, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    if (stage <= 3) {
                        // Changing the workout type resets the round: the in-memory used set and
                        // lastId, then the saved used set and current exercise.
                        val picker = viewModel.exerciseRotation
                        (picker.used as MutableSet<*>).clear()
                        picker.lastId = null
                        val settings = viewModel.settingsRepository
                        this.label = 4
                        // The emptied used set is saved too, followed by a cleared last pick.
                        if (settings.setUsedExerciseNames(emptySet<String>(), this) === suspended) {
                            return suspended
                        }
                    }
                    if (stage <= 4) {
                        val settings = viewModel.settingsRepository
                        this.label = 5
                        if (settings.setLastPickedName(null, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (exception5: Exception) {
                    // Any failure is logged and ends the chain at the failing step; writes that
                    // already finished stay.
                    Log.e("TimerViewModel", "Failed to set exercise mode", exception5)
                }
                // Unit is returned after success and after a logged failure alike.
                return Unit
            }

            13 -> {
                // Read before the label check, so at label 1 it is already null.
                val value = this.slot
                return when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        val target = this.captured as FlowCollector<Any?>
                        // Cleared before emitting so this task does not hold the value while the
                        // target suspends.
                        this.slot = null
                        this.label = 1
                        // A failure from emit rethrows at label 1.
                        if (suspendCall(this) { target.emit(value) } === suspended) {
                            suspended
                        } else {
                            Unit
                        }
                    }

                    1 -> {
                        result.getOrThrow()
                        Unit
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }

            else -> {
                // slot is the Recomposer whose end this task waits for; captured is the view
                // carrying its tag.
                val owner = this.slot as Recomposer
                val view = this.captured as View
                when (this.label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            this.label = 1
                            // join suspends until the Recomposer has fully shut down.
                            val awaited = suspendCall(this) { owner.join() }
                            // A join that did not suspend maps to unit, which is never the marker,
                            // so only a suspended join returns here.
                            if ((if (awaited !== suspended) unit else awaited) === suspended) {
                                return suspended
                            }
                        } catch (throwable: Throwable) {
                            // Clears the tag only while the view still points to this owner, so an
                            // owner set on the view later is left in place.
                            if (view.compositionContext === owner) {
                                // Removing the tag detaches the view from this Recomposer as its
                                // composition context.
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            // Rethrown after cleanup so the caller still sees the failure.
                            throw throwable
                        }
                    }

                    1 -> {
                        try {
                            result.getOrThrow()
                        } catch (throwable: Throwable) {
                            if (view.compositionContext === owner) {
                                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw throwable
                        }
                    }

                    else -> {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Same clearing on normal completion as on failure, so the tag is handled on every
                // exit path.
                if (view.compositionContext === owner) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return unit
            }
        }
    }

    /**
     * Case 12 stores the view model in slot and the workout type in captured.
     */
    constructor(continuation: Continuation<Any?>?, viewModel: TimerViewModel, mode: ExerciseMode) : super(2, continuation) {
        // slot is filled here directly, so create can copy it without using the lambda argument.
        this.caseId = 12
        this.slot = viewModel
        this.captured = mode
    }

    /**
     * In single-value cases slot stays null until create fills it from the lambda argument.
     */
    constructor(obj: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        // Used by create for cases 0, 2, 3, 10 and 13, and for the close task built in case 1.
        this.caseId = caseId
        this.captured = obj
    }

    /**
     * Two-value cases: first goes to slot, second to captured.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, caseId: Int) : super(2, continuation) {
        // Used by create for cases 1, 4 to 7, 9, 11 and 14, with each pair in the order its body
        // casts.
        this.caseId = caseId
        this.slot = first
        this.captured = second
    }
}
