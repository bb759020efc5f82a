/*
 * Accessors for Compose foundation and material3 members that are not public, reached through the
 * file's visibility suppressions: context-menu divider metrics and icon colour, a placement lambda
 * that shifts a placeable back by a padding, and one step of a hash combination.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable

/** foundation's context-menu divider metrics and icon colour (ContentLambda2 case 0); their getters are mangled. */
fun contextMenuDividerPadding(): Float = ContextMenuSpec.DividerVerticalPadding.value
/**
 * value unwraps the Dp into its raw float in dp units, as does the padding reader above.
 */
fun contextMenuDividerHeight(): Float = ContextMenuSpec.DividerHeight.value

/**
 * The argument is typed Any and cast, so passing anything other than ContextMenuColors throws
 * ClassCastException.
 */
@JvmName("contextMenuIconColor")
fun contextMenuIconColor(colors: Any): Color = (colors as ContextMenuColors).iconColor

/**
 * The place block of material3's IncreaseHorizontal/VerticalSemanticsBounds (ContentLambda2 cases 5 and 6): puts
 * [placeable] back by [paddingPx] on the widened axis (kind 1 horizontal, else vertical).
 */
class PaddingOffsetPlacer(private val paddingPx: Int, private val kind: Int, private val placeable: Placeable) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        // Negative offsets take the padding back. With paddingPx 8 and kind 1 the placeable goes
        // to x = -8, y = 0; any other kind puts it at x = 0, y = -8.
        if (kind == 1) placeable.place(-paddingPx, 0) else placeable.place(0, -paddingPx)
    }
}

/** A data-class hashCode step: `(hash + value.hashCode()) * multiplier`. */
object HashUtil {
    /**
     * Long.hashCode folds the two halves of value. Example: hash 1, multiplier 31 and value 2 give
     * (1 + 2) * 31 = 93.
     */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
