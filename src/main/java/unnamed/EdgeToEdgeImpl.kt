/*
 * Edge-to-edge window set-up per Android API level, as a strategy hierarchy: EdgeToEdgeImpl
 * colours the bars with plain scrims, Api29Impl uses contrast-enforced scrims, Api30Impl widens
 * the display-cutout mode, and Api35Impl draws bar colours through ColorProtection views instead
 * of window colours. EdgeToEdgeConfig holds the chosen strategy, and EdgeToEdgeApplier runs it
 * with each style's dark-mode result. EdgeToEdgeMarker reruns that Runnable on every configuration
 * change, so bar colours and icon tint follow the current night mode. The file-level suppressions
 * let the code call SystemBarStyle members such as getScrim and nightMode that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat.Side
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.insets.ColorProtection
import androidx.core.view.insets.ProtectionLayout

/**
 * activity 1.13's edge-to-edge set-up per API level (EdgeToEdgeImpl / EdgeToEdgeApi28…35, package-private in the
 * library), as MainActivity's inlined enableEdgeToEdge selects and runs it.
 */
interface EdgeToEdgeStrategy {
    /**
     * The two flags are each style's dark-mode result, computed by the caller before the call, so
     * one call colours and tints both bars from the same reading.
     */
    fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
              statusBarIsDark: Boolean, navigationBarIsDark: Boolean)

    /** adjustLayoutInDisplayCutoutMode */
    fun configureWindow(window: Window)
}

/** EdgeToEdgeApi28. */
open class EdgeToEdgeImpl : EdgeToEdgeStrategy {
    override fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        // With decor fitting off, content lays out behind the system bars, which is why the bars
        // then get scrim colours.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        // lightBars receives the dark flags and inverts them, so a dark bar gets light appearance
        // off and its icons drawn light.
        lightBars(window, view, statusBarIsDark, navigationBarIsDark)
    }

    override fun configureWindow(window: Window) {
        // SHORT_EDGES lets the window extend into cutouts on the short edges only; Api30Impl and
        // its subclass replace this with ALWAYS.
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }

    /**
     * Protected so every level's setUp can reuse it; a new controller is created for the window
     * and view on each call.
     */
    protected fun lightBars(window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowInsetsControllerCompat(window, view).run {
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}

/** EdgeToEdgeApi29. */
open class Api29Impl : EdgeToEdgeImpl() {
    override fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // From this level on the contrast-enforced scrim replaces the plain getScrim colour.
        window.statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
        // Status-bar contrast enforcement is always turned off, while the navigation bar keeps it
        // only when the style's nightMode is 0.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == 0
        lightBars(window, view, statusBarIsDark, navigationBarIsDark)
    }
}

/** EdgeToEdgeApi30. */
open class Api30Impl : Api29Impl() {
    override fun configureWindow(window: Window) {
        // Applies to all later levels, since Api35Impl inherits this method.
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

/** EdgeToEdgeApi35: bar colours are drawn by ColorProtections in a ProtectionLayout over the decor view. */
class Api35Impl : Api30Impl() {
    override fun setUp(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
                       statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Both window colours are set to 0, transparent, because the colours are drawn by the
        // protection views managed below.
        window.statusBarColor = 0
        window.navigationBarColor = 0
        val statusBarColor = statusBarStyle.getScrimWithEnforcedContrast(statusBarIsDark)
        val navigationBarColor = navigationBarStyle.getScrimWithEnforcedContrast(navigationBarIsDark)
        (view as? ViewGroup)?.let { group ->
            val updated = group.children.any { child ->
                val tag = child.tag
                // A ProtectionLayout added by an earlier run is recognised by its tag, the
                // four-item protection list, so a repeat run such as one after a configuration
                // change recolours the existing protections instead of adding a second layout.
                if (tag is List<*> && tag.size == 4 && tag[0] is ColorProtection) {
                    tag.forEach { p ->
                        (p as? ColorProtection)?.run {
                            // The top side takes the status-bar colour; the left, right and bottom
                            // sides all take the navigation-bar colour.
                            when (side) {
                                Side.TOP -> color = statusBarColor
                                Side.LEFT, Side.RIGHT, Side.BOTTOM -> color = navigationBarColor
                            }
                        }
                    }
                    // any stops at the first matching child, so at most one protection layout is
                    // updated per run.
                    true
                } else false
            }
            // A new layout is added only when none was found and at least one colour is non-zero;
            // with both colours 0 nothing is added, and a later run with a non-zero colour adds it
            // then.
            if (!updated && (statusBarColor != 0 || navigationBarColor != 0)) {
                val protections = listOf(
                    ColorProtection(Side.TOP, statusBarColor),
                    ColorProtection(Side.LEFT, navigationBarColor),
                    ColorProtection(Side.RIGHT, navigationBarColor),
                    ColorProtection(Side.BOTTOM, navigationBarColor)
                )
                // The same list becomes the layout's tag, which is what the tag check above looks
                // for on the next run.
                group.addView(ProtectionLayout(group.context, protections).apply { tag = protections })
            }
        }
        // Unlike Api29Impl, this level leaves the status-bar contrast flag untouched.
        window.isNavigationBarContrastEnforced = navigationBarStyle.nightMode == 0
        lightBars(window, view, statusBarIsDark, navigationBarIsDark)
    }
}

/** The strategy chosen once per process (EdgeToEdge's private Impl). */
object EdgeToEdgeConfig {
    @JvmField var impl: EdgeToEdgeImpl? = null
}

/** enableEdgeToEdge's set-up Runnable. */
class EdgeToEdgeApplier(
    private val strategy: EdgeToEdgeStrategy,
    private val statusBarStyle: SystemBarStyle,
    private val navigationBarStyle: SystemBarStyle,
    private val activity: ComponentActivity,
    private val view: View
) : Runnable {
    override fun run() {
        // detectDarkMode is evaluated on every run against the view's current resources, so a
        // rerun after a configuration change picks up a changed night mode.
        strategy.setUp(statusBarStyle, navigationBarStyle, activity.window, view,
            statusBarStyle.detectDarkMode.invoke(view.resources), navigationBarStyle.detectDarkMode.invoke(view.resources))
    }
}

/** enableEdgeToEdge's hidden marker view: runs the set-up again on a configuration change. */
class EdgeToEdgeMarker(private val setup: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration) {
        // newConfig is not read; the set-up reads fresh resources itself through the view.
        setup.run()
    }
}

/** SystemBarStyle.auto's default detectDarkMode: the night bit of the resources' ui mode. */
class SystemBarDetector : (Resources) -> Boolean {
    /**
     * The mask keeps only the night bits, so both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
     * give false.
     */
    override fun invoke(resources: Resources): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
