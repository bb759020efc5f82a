package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.ImageVector

/** The composable contents the Java code reads as statics (the app's ComposableSingletons). */
@Suppress("UNCHECKED_CAST")
object ComposableSlots {
    /** [ContentLambda] case [case] as a slot: an icon-button content, a title or a text. */
    @JvmStatic
    fun slot(case: Int): @Composable () -> Unit =
        cast(composableLambdaInstance(1000 + case, false, ContentLambda(case)))

    /** [ContentLambda2] case [case] as a button label. */
    @JvmStatic
    fun label(case: Int): @Composable RowScope.() -> Unit =
        cast(composableLambdaInstance(2000 + case, false, ContentLambda2(case)))

    /** [ContentLambda2] cases 1..4 (the timer-state previews) as Scaffold content. */
    @JvmStatic
    fun scaffoldContent(case: Int): @Composable (PaddingValues) -> Unit =
        cast(composableLambdaInstance(2000 + case, false, ContentLambda2(case)))

    /** A composable lambda implements every FunctionN: a plain cast, without Kotlin's arity check of `as`. */
    private fun <T> cast(lambda: Any): T = lambda as T

    /** Top-bar actions: settings, statistics, achievements, exercises. */
    @JvmField val settingsAction = slot(12)
    @JvmField val statisticsAction = slot(27)
    @JvmField val achievementsAction = slot(28)
    @JvmField val exercisesAction = slot(29)

    /** Button labels: Start, Stop timer, paused Stop, work ended "Start anyway". */
    @JvmField val startLabel = label(7)
    @JvmField val stopTimerLabel = label(29)
    @JvmField val pausedStopLabel = label(28)
    @JvmField val startAnywayLabel = label(27)
}

/** The button labels of the timer screen's states (ComposeRowCell mode 0). */
object ScreenParts {
    @JvmField val setupButtonContent = ComposableSlots.startLabel
    @JvmField val pausedButtonContent = ComposableSlots.pausedStopLabel
    @JvmField val endedButtonContent = ComposableSlots.label(26)
    @JvmField val runningButtonContent = ComposableSlots.label(25)
}

/** The caches of the icons ContentLambda builds inline (`Icons.Filled.Add` and `Icons.Filled.Remove`). */
object FilledIcons {
    @JvmField var addIcon: ImageVector? = null
    @JvmField var removeIcon: ImageVector? = null
}

/** The no-op click of ContentLambda2's timer-state previews (variant 19). */
class NoOpClickLambda(@JvmField val variant: Int) : () -> Unit {
    override fun invoke() {}
}

/** The no-op value callbacks of the previews: variant 13 takes an Int, variant 14 a Boolean. */
class ComposeValueLambda(@JvmField val variant: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
