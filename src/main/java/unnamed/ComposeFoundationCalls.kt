/*
 * Turns Compose foundation modifiers and composables into plain functions that take Float dp
 * values, optional bit masks and a Composer, so Java callers can use them. Modifier helpers
 * convert each Float to Dp and return the extended chain. In the masked variants, a side whose bit
 * is set becomes 0.dp and its argument is ignored. Composable helpers pass the caller's Composer
 * and the composable body to withComposer, and return whatever the body yields.
 */
package unnamed

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** `Modifier.height(dp)` (`SizeKt.height-3ABfNKs`). */
fun heightDp(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** `Modifier.padding(all)` (`PaddingKt.padding-3ABfNKs`). */
fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** `Modifier.padding(horizontal, vertical)` with the default mask of `padding-VpY3zN4$default` (1 horizontal, 2 vertical). */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
    modifier.padding(if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp)

/** `Modifier.padding(start, top, end, bottom)` with the default mask of `padding-qDBjuR0$default` (1, 2, 4, 8). */
fun paddingSides(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier {
    // Example: defaults = 5 sets bits 1 and 4, so start and end become 0.dp while top and bottom
    // keep their values. With defaults = 0 all four arguments are used.
    fun side(value: Float, bit: Int) = if (defaults and bit != 0) 0.dp else value.dp
    // Argument order matches the start, top, end, bottom layout of Modifier.padding, so each mask
    // bit lines up with the same side as in the Java call.
    return modifier.padding(side(start, 1), side(top, 2), side(end, 4), side(bottom, 8))
}

/** `Modifier.verticalScroll(state)` (`ScrollKt.verticalScroll$default`). */
fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

/** `Spacer(modifier.height(height))`, then `stringResource(id)`. */
@Suppress("UNUSED_PARAMETER")
fun spacedString(modifier: Modifier, height: Float, composer: Composer, id: Int, sameComposer: Composer): String =
    withComposer(composer) {
        // The spacer is emitted before the string is resolved, and the block's value is that
        // string. The caller therefore gets the gap and the text from one call, while sameComposer
        // is never read.
        Spacer(modifier.height(height.dp))
        stringResource(id)
    }

/** `Modifier.width(dp)` / `Modifier.size(dp)` (`width-3ABfNKs`, `size-3ABfNKs`). */
fun widthDp(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
/**
 * Unlike widthDp, this fixes both width and height to the same value.
 */
fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

/** `Modifier.padding(horizontal, vertical)` (`padding-VpY3zN4`). */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** `Modifier.background(color, shape)` (`background-bw27NRU`). */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

/** `Spacer(modifier)` in the shape its Java callers use (composer first, no changed int). */
fun spacer(composer: Composer, modifier: Modifier) = withComposer(composer) { Spacer(modifier) }

/** `rememberScrollState()` in the shape its Java callers use. */
fun rememberScroll(composer: Composer): ScrollState = withComposer(composer) { rememberScrollState() }
