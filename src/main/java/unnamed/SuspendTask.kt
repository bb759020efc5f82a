/*
 * Runs one of seven coroutine bodies, picked by caseId, as a resumable state machine in which
 * stateLabel records the suspension point reached. The constructors fill holder, firstArg,
 * secondArg and timeMillis. For each call, invoke copies them through create into a fresh task and
 * runs it from label 0. The bodies do the following: emit a press and release after joining a
 * cancelled job; send a frame after a delay or yield; classify text; spring-animate a nested
 * scroll; show a context menu after an optional job join; replace a press with a new one; and
 * import a settings file from a Uri. Any value that must survive a suspension is written to a
 * field before the suspending call and read back on resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.view.textclassifier.TextClassifier
import de.velrotix.officebreak.R
import de.velrotix.officebreak.widget.WidgetUpdater
import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

/**
 * A suspend lambda of arity two, so the coroutine machinery drives it through create and
 * invokeSuspend. caseId is fixed at construction, and stateLabel changes only inside
 * invokeSuspend.
 */
internal class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Selects the body: 0 press/release, 1 frame send, 2 text classification, 3 scroll animation,
     * 4 context menu, 5 press replacement, and any other value the file import.
     */
    val caseId: Int
    /**
     * Multi-use slot. It holds a constructor argument in cases 1, 4 and 6, and the create value in
     * cases 2 and 3. In cases 0 and 5 it holds the object that must survive a suspension.
     */
    var holder: Any? = null
    val firstArg: Any?
    val secondArg: Any?
    var timeMillis: Long = 0L
    /**
     * Set to the next label just before each suspending call, so a resume continues after that
     * call instead of repeating it.
     */
    var stateLabel: Int = 0

    /**
     * Case 1. start and end hold nanosecond times, and whether end is after start decides between
     * delay and yield.
     */
    constructor(start: Ref.LongRef, end: Ref.LongRef, clockState: InteractiveFrameClockState, timeMillis: Long, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        caseId = 1
        holder = start
        firstArg = end
        secondArg = clockState
        this.timeMillis = timeMillis
    }

    /**
     * Case 2. holder stays null here and is set by create to the TextClassifier.
     */
    constructor(timeMillis: Long, completion: Continuation<*>?, owner: SelectionClassifier, requestText: CharSequence) : super(2, completion as Continuation<Any?>?) {
        caseId = 2
        firstArg = owner
        secondArg = requestText
        this.timeMillis = timeMillis
    }

    /**
     * Case 4. The node goes into holder, so firstArg and secondArg carry the menu receiver and its
     * event.
     */
    constructor(target: PointerActionNode, timeMillis: Long, receiver: OffsetHandler, event: OffsetCallback, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        caseId = 4
        holder = target
        this.timeMillis = timeMillis
        firstArg = receiver
        secondArg = event
    }

    /**
     * Import case. timeMillis starts at 0 and later carries the file size across suspensions.
     */
    constructor(application: Application, uri: Uri, viewModel: TimerViewModel, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        caseId = 6
        holder = application
        firstArg = uri
        secondArg = viewModel
    }

    /**
     * Shared constructor for cases 0, 3 and 5. The caller passes the caseId, and holder stays
     * null.
     */
    constructor(firstArg: Any?, timeMillis: Long, secondArg: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.firstArg = firstArg
        this.timeMillis = timeMillis
        this.secondArg = secondArg
    }

    /**
     * Builds a fresh task with the same arguments and the given completion, so stateLabel starts
     * at 0. Cases 2 and 3 also keep value in holder, where it is read as the TextClassifier and
     * the NestedScrollScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (caseId) {
            0 -> SuspendTask(firstArg as Job, timeMillis, secondArg as MutableInteractionSource, completion, 0)
            1 -> SuspendTask(holder as Ref.LongRef, firstArg as Ref.LongRef, secondArg as InteractiveFrameClockState, timeMillis, completion)
            2 -> {
                val task = SuspendTask(timeMillis, completion, firstArg as SelectionClassifier, secondArg as CharSequence)
                task.holder = value
                task
            }
            3 -> {
                val task = SuspendTask(firstArg as ScrollingLogicWithDispatcher, timeMillis, secondArg as Ref.FloatRef, completion, 3)
                task.holder = value
                task
            }
            // Case 4 reads the node back from holder, where its constructor stored it, rather than
            // from firstArg.
            4 -> SuspendTask(holder as PointerActionNode, timeMillis, firstArg as OffsetHandler, secondArg as OffsetCallback, completion)
            5 -> SuspendTask(firstArg as MutableState<Any?>, timeMillis, secondArg as MutableInteractionSource, completion, 5)
            else -> SuspendTask(holder as Application, firstArg as Uri, secondArg as TimerViewModel, completion)
        }
    }

    /**
     * Each call gets its own task from create, so two invocations never share a stateLabel. The
     * first step is always entered with a Unit result.
     */
    override operator fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {

            // Cancels and joins the Job in firstArg. It then emits a Press and the Release that
            // wraps it to the interaction source in secondArg.
            0 -> {
                val sink = secondArg as MutableInteractionSource
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                val release = run released@{
                    // Label 1 resumes after cancelAndJoin, 2 after the press was emitted and 3
                    // after the release was emitted. Any other label is an error.
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    CoroutinesCalls.throwOnFailure(result)
                                    return kotlin.Unit
                                }
                                kotlin.error("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            // Resuming at label 2 takes the Release from holder, so the value sent
                            // after resuming is the one that wraps the press already sent.
                            val pending = holder as PressInteraction.Release
                            CoroutinesCalls.throwOnFailure(result)
                            return@released pending
                        }
                        CoroutinesCalls.throwOnFailure(result)
                    } else {
                        CoroutinesCalls.throwOnFailure(result)
                        val gate = firstArg as Job
                        stateLabel = 1
                        // If the cancel-and-join suspends, the marker is passed up, and the body
                        // continues at label 1 when resumed.
                        if (suspendCall(this) { gate.cancelAndJoin() } === suspended) {
                            return suspended
                        }
                    }
                    // The press is sent before its Release, and holder keeps that Release
                    // across the suspension.
                    val press = PressInteraction.Press(Offset(timeMillis))
                    val created = PressInteraction.Release(press)
                    holder = created
                    stateLabel = 2
                    if (suspendCall(this) { sink.emit(press) } === suspended) {
                        return suspended
                    }
                    created
                }
                // holder is cleared before the last emit, because a resume at label 3 needs
                // nothing from it.
                holder = null
                stateLabel = 3
                if (suspendCall(this) { sink.emit(release) } === suspended) {
                    return suspended
                }
                return kotlin.Unit
            }

            // Sends one frame to the BroadcastFrameClock of clockState and records it as
            // lastFrame. It waits first, by a delay when end is after start and by a yield
            // otherwise.
            1 -> {
                val clockState = secondArg as InteractiveFrameClockState
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                run delayed@{
                    if (label == 0) {
                        CoroutinesCalls.throwOnFailure(result)
                        val startTime = (holder as Ref.LongRef).element
                        val endTime = (firstArg as Ref.LongRef).element
                        // When end is not after start, there is no gap to wait out, so the body
                        // only yields.
                        if (startTime < endTime) {
                            // Nanosecond difference converted to milliseconds
                            val delayMs = (endTime - startTime) / 1000000L
                            stateLabel = 2
                            // After a delay, the labelled block is left early, so the frame is
                            // stamped with System.nanoTime rather than timeMillis.
                            if (suspendCall(this) { delay(delayMs) } !== suspended) {
                                return@delayed
                            }
                            return suspended
                        }
                        stateLabel = 1
                        if (suspendCall(this) { yield() } === suspended) {
                            return suspended
                        }
                    } else {
                        if (label != 1) {
                            if (label == 2) {
                                CoroutinesCalls.throwOnFailure(result)
                                return@delayed
                            }
                            kotlin.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CoroutinesCalls.throwOnFailure(result)
                    }
                    // Reached after a yield, either directly or on a resume at label 1. Here the
                    // frame time is the timeMillis given at construction.
                    val frameTime = timeMillis
                    clockState.frameClock.sendFrame(frameTime)
                    // clockState.lastFrame is written under clockState.lock, after the frame time
                    // has been handed to the BroadcastFrameClock.
                    synchronized(clockState.lock) {
                        clockState.lastFrame = frameTime
                    }
                    return kotlin.Unit
                }
                // Delay path: the current nanoTime is sent and recorded in the same way as the
                // yield path's frame.
                val nanoTime = System.nanoTime()
                clockState.frameClock.sendFrame(nanoTime)
                synchronized(clockState.lock) {
                    clockState.lastFrame = nanoTime
                }
                return kotlin.Unit
            }

            // Runs SelectionClassifier.classifyText once with the classifier from holder. Its
            // result is not kept, and the body returns Unit.
            2 -> {
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutinesCalls.throwOnFailure(result)
                } else {
                    CoroutinesCalls.throwOnFailure(result)
                    val classifier = holder as TextClassifier
                    val owner = firstArg as SelectionClassifier
                    val requestText = secondArg as CharSequence
                    // timeMillis is passed through unchanged as the third argument of
                    // classifyText.
                    val textRange = timeMillis

                    stateLabel = 1

                    if (SelectionClassifier.classifyText(owner, requestText, textRange, classifier, this) === suspended) {
                        return suspended
                    }
                }
                return kotlin.Unit
            }

            // Spring-animates a float from zero toward the target derived from timeMillis and
            // hands each frame to the scroll step. A resume at label 1 just returns Unit.
            3 -> {
                val unit = kotlin.Unit
                val scrollTarget = firstArg as ScrollingLogicWithDispatcher
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutinesCalls.throwOnFailure(result)
                } else {
                    CoroutinesCalls.throwOnFailure(result)
                    val scope = holder as NestedScrollScope
                    // The animation runs from 0 to scrollTarget.offsetToFloat(timeMillis) with zero
                    // start velocity. Each step goes to the SemanticsScrollStep built from the
                    // previous FloatRef, the target and the scope.
                    val targetValue = scrollTarget.offsetToFloat(timeMillis)
                    val previous = secondArg as Ref.FloatRef
                    val onStep = SemanticsScrollStep(previous, scrollTarget, scope, 5)
                    stateLabel = 1
                    val spec = spring<Float>()
                    val converter = Float.VectorConverter
                    val initialValue: Float = 0.0f
                    val finalValue: Float = targetValue
                    val initialVelocity: Float = 0.0f
                    val toVector = converter.convertToVector
                    // If converting the zero velocity gives null, a fresh vector shaped like the
                    // initial value is used instead.
                    val velocityVector = toVector.invoke(initialVelocity) as AnimationVector1D?
                    val startVelocity = velocityVector ?: (toVector.invoke(initialValue) as AnimationVector1D).newVector()
                    val animation = TargetBasedAnimation(spec, converter, initialValue, finalValue, startVelocity)
                    // animateState drives the AnimationState through the TargetBasedAnimation and
                    // calls AnimationFrameStep after each frame, with this task as the
                    // continuation.
                    var outcome = animateState(
                        AnimationState(converter, initialValue, startVelocity),
                        animation,
                        Long.MIN_VALUE,
                        AnimationFrameStep(6, onStep),
                        this
                    )
                    if (outcome !== suspended) {
                        outcome = unit
                    }
                    if ((if (outcome !== suspended) unit else outcome) === suspended) {
                        return suspended
                    }
                }
                return unit
            }

            // Optionally waits for the pre-show node's job, then shows the context menu. Label 1
            // resumes after the join and label 2 after showContextMenu.
            4 -> {
                val unit = kotlin.Unit
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            CoroutinesCalls.throwOnFailure(result)
                            return unit
                        }
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutinesCalls.throwOnFailure(result)
                } else {
                    CoroutinesCalls.throwOnFailure(result)
                    // When preShowNode is set, its job is joined (JobJoinStep) before the event
                    // reaches the receiver. When it is null, the event is delivered at once.
                    val pending = (holder as PointerActionNode).preShowNode
                    if (pending != null) {
                        stateLabel = 1
                        // JobJoinStep runs with this task as its continuation, so its completion
                        // resumes this body at label 1.
                        if (JobJoinStep(pending.job, this, 0).invokeSuspend(unit) === suspended) {
                            return suspended
                        }
                    }
                }
                // Reached on a first run without a preShowNode and on a resume after the join.
                val receiver = firstArg as OffsetHandler
                val event = secondArg as OffsetCallback
                stateLabel = 2
                // A resume at label 2 returns Unit directly, so the menu is shown only once.
                if (receiver.showContextMenu(event, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Replaces the press held in the MutableState in firstArg. An existing press is
            // cancelled, then a new Press at the Offset packed in timeMillis is stored. Each step
            // is emitted to the source when one is given.
            5 -> {
                val sink = secondArg as MutableInteractionSource?
                val currentPress = firstArg as MutableState<Any?>
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            // Resume after the new press was emitted. holder kept the press, and
                            // only now is it written into the state.
                            val press = holder as PressInteraction.Press
                            CoroutinesCalls.throwOnFailure(result)
                            currentPress.value = press
                            return kotlin.Unit
                        }
                        kotlin.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resume after the Cancel was emitted. holder kept the state, which is cleared
                    // before the new press is built.
                    val state = holder as MutableState<Any?>
                    CoroutinesCalls.throwOnFailure(result)
                    state.value = null
                } else {
                    CoroutinesCalls.throwOnFailure(result)
                    val value = currentPress.value as PressInteraction.Press?
                    if (value != null) {
                        // Cancel the previous press before starting a new one
                        val cancel = PressInteraction.Cancel(value)
                        // With a null source, nothing is emitted, and the state is cleared at
                        // once.
                        if (sink != null) {
                            holder = currentPress
                            stateLabel = 1
                            if (suspendCall(this) { sink.emit(cancel) } === suspended) {
                                return suspended
                            }
                        }
                        currentPress.value = null
                    }
                }
                val press = PressInteraction.Press(Offset(timeMillis))
                if (sink != null) {
                    holder = press
                    stateLabel = 2
                    if (suspendCall(this) { sink.emit(press) } === suspended) {
                        return suspended
                    }
                }
                // When a source is present, the state changes only after the emit has completed.
                currentPress.value = press
                return kotlin.Unit
            }

            else -> {
                // Imports settings from the Uri in firstArg. It checks the declared size, reads
                // the text as UTF-8, hands it to settingsBackup.importData, requests a widget
                // update on success and reports the outcome through viewModel.events.
                val unit = kotlin.Unit
                val viewModel = secondArg as TimerViewModel
                val ctxApp: Context = holder as Application
                val suspended = CoroutinesCalls.COROUTINE_SUSPENDED
                val label = stateLabel
                if (label != 0 && label != 1 && label != 2) {
                    kotlin.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    run updated@{
                        // Stays -1 when the provider gives no size. With -1, the size check
                        // passes, and only the streaming limit applies.
                        var fileSize = -1L
                        val importResult: Any?
                        if (label == 0) {
                            CoroutinesCalls.throwOnFailure(result)
                            val queryCursor = ctxApp.contentResolver.query(
                                firstArg as Uri,
                                arrayOf(OpenableColumns.SIZE),
                                null,
                                null,
                                null
                            )
                            // The cursor is closed by use, even when the row is missing or the
                            // SIZE column is null.
                            queryCursor?.use { c ->
                                if (c.moveToFirst() && !c.isNull(0)) {
                                    fileSize = c.getLong(0)
                                }
                            }

                            // Files larger than 5 MiB are rejected
                            if ((1L > fileSize || fileSize >= 5242881L) && fileSize > 5242880L) {
                                // For example, 5,242,881 bytes is rejected, while exactly
                                // 5,242,880 bytes (5 MiB) passes.
                                viewModel.events.value = UiEvent.Error(ctxApp.getString(R.string.vm_import_file_too_large))
                                return unit
                            }
                            val stream = ctxApp.contentResolver.openInputStream(firstArg as Uri)
                                ?: throw Exception("Could not open file for reading")
                            // The loop counts characters, not bytes. Once the total passes
                            // 5,242,880, it reports the same too-large error and returns, and use
                            // closes the stream.
                            val text = stream.use { inStream ->
                                val reader = BufferedReader(InputStreamReader(inStream, Charset.forName("UTF-8")), 8192)
                                val sb = StringBuilder()
                                val buf = CharArray(8192)
                                var totalRead = 0L
                                while (true) {
                                    val len = reader.read(buf)
                                    if (len < 0) break
                                    totalRead += len
                                    if (totalRead > 5242880L) {
                                        viewModel.events.value = UiEvent.Error(ctxApp.getString(R.string.vm_import_file_too_large))
                                        return unit
                                    }
                                    sb.append(buf, 0, len)
                                }
                                sb.toString()
                            }
                            // The file size is saved in timeMillis so that a resume at label 1 can
                            // restore it into fileSize.
                            timeMillis = fileSize
                            stateLabel = 1
                            importResult = viewModel.settingsBackup.importData(text, this)
                            if (importResult === suspended) {
                                return suspended
                            }
                        } else if (label == 1) {
                            fileSize = timeMillis
                            CoroutinesCalls.throwOnFailure(result)
                            // On a resume, the importData outcome arrives as the resumed result
                            // value.
                            importResult = result.getOrThrow()
                        } else {
                            CoroutinesCalls.throwOnFailure(result)
                            return@updated
                        }

                        // Only ImportSuccess and ImportFailure are handled. Any other value throws
                        // NoWhenBranchMatchedException, and the catch below turns it into the
                        // generic import error.
                        if (importResult !is ImportSuccess) {
                            if (importResult !is ImportFailure) {
                                throw NoWhenBranchMatchedException()
                            }
                            // A failed import shows that failure's own message resource.
                            viewModel.events.value = UiEvent.Error(ctxApp.getString(importResult.messageRes))
                            return unit
                        }
                        timeMillis = fileSize
                        stateLabel = 2
                        // A resume at label 2 skips straight to posting Success.
                        if (WidgetUpdater.requestUpdate(holder as Application, this) === suspended) {
                            return suspended
                        }
                    }
                    viewModel.events.value = UiEvent.Success
                } catch (e: Exception) {
                    // Any Exception from reading, importing or updating is logged under the tag
                    // TimerViewModel and reported with the vm_import_failed message.
                    Log.e("TimerViewModel", "Failed to import data", e)
                    viewModel.events.value = UiEvent.Error(ctxApp.getString(R.string.vm_import_failed))
                }
                return unit
            }
        }
    }
}
