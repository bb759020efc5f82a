package de.velrotix.officebreak

import android.app.KeyguardManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Reads and clicks the Compose semantics of every window (activity and dialogs); compose ui-test is not on Maven Central. */
object Ui {
    /**
     * Creates, starts and resumes MainActivity. The device shows its lock screen (MainActivity is made to appear over
     * it): Robolectric's KeyguardManager shadow fails on requestDismissKeyguard(activity, null) when it is unlocked.
     */
    fun launch(): ActivityController<MainActivity> {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        resumeComposeDispatcher()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }
    }

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Robolectric drops the messages left in the main looper when a test ends. If Compose's main-thread dispatcher had
     * its run queued then (any snapshot write, e.g. by a Glance test, schedules one), it waits for it forever and no
     * later test of the sandbox gets a frame. Clear its "scheduled" flags and schedule a run again.
     */
    private fun resumeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext, Runnable {})
    }

    /**
     * Closes what [launch] opened and runs the main looper dry (call it in @After): a Compose frame still pending when
     * Robolectric clears the looper would leave later tests of the same sandbox without any frame.
     */
    fun finish() {
        launched.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
        launched.clear()
        repeat(10) { idle() }
    }

    /** Runs [block] off the main thread while pumping the main looper: the view model's store edits run on Main. */
    fun <T> onIo(block: suspend () -> T): T {
        val job = CoroutineScope(Dispatchers.IO).async { block() }
        until("store access done") { job.isCompleted }
        return runBlocking { job.await() }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Waits (up to 15 s of real and looper time) until [condition] holds. */
    fun until(what: String, condition: () -> Boolean) {
        repeat(600) {
            if (condition()) return
            idle()
        }
        fail("not reached: $what; on screen: ${texts()} (${roots().size} windows, ${nodes(false).size} nodes)")
    }

    private fun roots(): List<ViewRootForTest> {
        fun walk(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return WindowManagerGlobal.getInstance().windowViews.flatMap(::walk)
    }

    fun nodes(merged: Boolean): List<SemanticsNode> =
        roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged) }

    fun labels(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes(false).flatMap(::labels)

    fun shows(text: String) = text in texts()

    fun await(text: String) = until("\"$text\" shown") { shows(text) }

    /** Clicks the clickable node that shows (or is described by) [text]. */
    fun click(text: String) {
        await(text)
        val node = nodes(true).firstOrNull { text in labels(it) && SemanticsActions.OnClick in it.config }
        if (node == null) fail("nothing clickable shows \"$text\"; on screen: ${texts()}")
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
