package unnamed

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 `Text` in the R8-trimmed shape of the decompiled calls: 13 arguments, then composer, changed, changed1
 * and the default mask of the full `Text-Nvy7gAk`. Only modifier, color (bit 2), textAlign (bit 10) and style
 * (bit 17) are ever given; the other kept arguments stay at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = withComposer(composer) {
    Text(
        text,
        modifier ?: Modifier,
        if (defaults and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
        textAlign = if (defaults and 0x400 != 0) null else textAlign,
        style = if (defaults and 0x20000 != 0 || style == null) LocalTextStyle.current else style,
    )
}

/** `ButtonDefaults.outlinedButtonColors(contentColor = color)` in its R8-trimmed shape. */
fun outlinedButtonColors(contentColor: Long, composer: Composer): ButtonColors =
    withComposer(composer) { ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor.toULong())) }

/** material3 `HorizontalDivider()` in its R8-trimmed shape (thickness and color at their defaults). */
@Suppress("UNUSED_PARAMETER")
fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) =
    withComposer(composer) { HorizontalDivider(modifier ?: Modifier) }

/** ColorScheme colours as packed Color values (their getters are mangled). */
fun colorPrimary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
fun colorOnSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
fun colorError(scheme: ColorScheme): Long = scheme.error.value.toLong()

/** material3 `Icon(imageVector, contentDescription, modifier, tint)` (`Icon-ww6aTOc`): same parameters, changed and default mask. */
@Composable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)
