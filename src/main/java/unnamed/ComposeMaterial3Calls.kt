/*
 * Adapts material3 components to the argument layout their Java callers pass: value arguments,
 * then a Composer, changed ints and sometimes a default mask. Each adapter runs the component
 * through withComposer with the caller's composer and forwards only some arguments. A set mask bit
 * or a null argument becomes the library default. Colours cross this boundary as Long bit patterns
 * of Color values. Content lambdas receive the component's scope, the composer current inside it,
 * and a changed value of 0.
 */
package unnamed

import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.Card
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Button
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.BorderStroke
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
 * material3 `Text` in the shape of its Java calls: 13 arguments, then composer, changed, changed1
 * and the default mask of the full `Text-Nvy7gAk`. Only modifier, color (bit 2), textAlign (bit 10) and style
 * (bit 17) are ever given; the other kept arguments stay at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
@JvmName("text")
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
    textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = withComposer(composer) {
    // Example: defaults = 0x20404 gives Color.Unspecified, so the style's colour applies; it also
    // gives no alignment and LocalTextStyle.current. Otherwise the Long is reinterpreted as the
    // packed ULong colour. A null style falls back to the local style even when bit 17 is clear.
    Text(
        text,
        modifier ?: Modifier,
        if (defaults and 0x4 != 0) Color.Unspecified else Color(color.toULong()),
        textAlign = if (defaults and 0x400 != 0) null else textAlign,
        style = if (defaults and 0x20000 != 0 || style == null) LocalTextStyle.current else style,
    )
}

/** `ButtonDefaults.outlinedButtonColors(contentColor = color)` in the shape its Java callers use. */
fun outlinedButtonColors(contentColor: Long, composer: Composer): ButtonColors =
    withComposer(composer) { ButtonDefaults.outlinedButtonColors(contentColor = Color(contentColor.toULong())) }

/** material3 `HorizontalDivider()` in the shape its Java callers use (thickness and color at their defaults). */
@Suppress("UNUSED_PARAMETER")
fun horizontalDivider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int) =
    withComposer(composer) { HorizontalDivider(modifier ?: Modifier) }

/** ColorScheme colours as packed Color values (their getters are mangled). */
fun colorPrimary(scheme: ColorScheme): Long = scheme.primary.value.toLong()
/**
 * Color.value is a ULong; toLong keeps every bit, so Color(x.toULong()) in text rebuilds the same
 * colour.
 */
fun colorOnSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()
/**
 * With the same bit-for-bit conversion, a packed colour whose high bit is set comes out as a
 * negative Long.
 */
fun colorError(scheme: ColorScheme): Long = scheme.error.value.toLong()

/** material3 `Icon(imageVector, contentDescription, modifier, tint)` (`Icon-ww6aTOc`): same parameters, changed and default mask. */
@Composable
@JvmName("icon")
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier ?: Modifier, tint)

/** material3 `Card(modifier, …) { content }` in the shape its Java callers use (four of its five styling arguments, all defaulted). */
@Suppress("UNUSED_PARAMETER")
fun card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
    content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) = withComposer(composer) {
    // The defaults mask is never read here. A styling argument falls back to its CardDefaults
    // value only when it is null.
    Card(modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(), elevation ?: CardDefaults.cardElevation()) {
        // Here this is the Card's ColumnScope, and currentComposer is the composer inside the
        // Card's content rather than the outer one.
        content(this, currentComposer, 0)
    }
}

/**
 * material3 `Button` / `OutlinedButton` in the shapes their Java callers use (defaulted arguments dropped); the mask keeps the
 * real bit positions (bit 2 = enabled defaulted). Only onClick, modifier, enabled, colors and content carry values.
 */
@Suppress("UNUSED_PARAMETER")
fun filledButton(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, content: Function3<RowScope, Composer, Int, Any?>,
    composer: Composer, changed: Int, defaults: Int,
) = withComposer(composer) {
    // If the mask has 4 set, enabled is ignored and the button is enabled: defaults = 4 with
    // enabled = false still gives an enabled button. Shape, elevation, border and contentPadding
    // are never forwarded, so Button keeps its own defaults.
    Button(onClick, modifier, defaults and 4 != 0 || enabled, colors = colors ?: ButtonDefaults.buttonColors()) { content(this, currentComposer, 0) }
}

/**
 * Applies the same enabled and colour mapping as filledButton, but to OutlinedButton, whose Java
 * shape has no contentPadding argument.
 */
@Suppress("UNUSED_PARAMETER")
fun outlinedButton(
    onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, content: Function3<RowScope, Composer, Int, Any?>, composer: Composer, changed: Int, defaults: Int,
) = withComposer(composer) {
    OutlinedButton(onClick, modifier, defaults and 4 != 0 || enabled, colors = colors ?: ButtonDefaults.outlinedButtonColors()) {
        content(this, currentComposer, 0)
    }
}

/** material3 `DropdownMenuItem(text, onClick)` in the specialised form its Java callers use: only text and onClick carry values. */
@Suppress("UNUSED_PARAMETER")
fun dropdownMenuItem(
    text: Function2<Composer, Int, Any?>, onClick: () -> Unit, modifier: Modifier?, flag: Boolean, leadingIcon: Any?,
    trailingIcon: Any?, composer: Composer, changed: Int,
) = withComposer(composer) {
    // The Java text lambda takes the composer and changed value explicitly, so it is wrapped in a
    // composable lambda that supplies currentComposer and 0. Flag and both icons are dropped.
    DropdownMenuItem({ text(currentComposer, 0) }, onClick, modifier ?: Modifier)
}
