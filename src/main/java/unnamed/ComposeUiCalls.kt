/*
 * Java-callable wrappers for Compose UI values that are inline value classes or have default
 * arguments, so Java code can build Constraints, TextFieldValue, ImageVector builders, colours and
 * typeface requests and can read value-class properties. Several functions take an int mask in
 * which a set bit replaces the matching argument with the library default, and the rest forward
 * one call while boxing or unboxing a value-class result. For example, createConstraints(10, 50,
 * 20, 80, 10) sets bits 2 and 8, so both minimums stay and both maximums become Infinity. stringOf
 * runs stringResource through withComposer, so a Java caller passes only the Composer.
 */
package unnamed

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/** `Color.White` as a packed Color value, a static field for Java. */
object ComposeColors {
    @JvmField
    val white: Long = Color.White.value.toLong()
}

/** A boxed `TextAlign` from its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End): the Java callers' `new TextAlign(3)`. */
fun textAlign(value: Int): TextAlign? = TextAlign.values()[value - 1]

/** `ConstraintsKt.Constraints$default(minW, maxW, minH, maxH, mask, null)`: a set mask bit takes that default (0, or Infinity for a max). */
@JvmName("createConstraints")
fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): androidx.compose.ui.unit.Constraints =
    androidx.compose.ui.unit.Constraints(
        if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) androidx.compose.ui.unit.Constraints.Infinity else maxWidth,
        if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) androidx.compose.ui.unit.Constraints.Infinity else maxHeight
    )

/** The synthetic `TextFieldValue(text, selection, composition, mask, null)`: mask 2 = default selection, 4 = no composition. */
@JvmName("textFieldValue")
fun textFieldValue(text: String, selection: androidx.compose.ui.text.TextRange, mask: Int): androidx.compose.ui.text.input.TextFieldValue =
    androidx.compose.ui.text.input.TextFieldValue(text, if (mask and 2 != 0) androidx.compose.ui.text.TextRange.Zero else selection)

/** Value-class getters Java cannot name (`getSelection-d9O1mEE`, `getImeAction-eUduSuo`, ...), as their packed values. */
@JvmName("selectionOf")
fun selectionOf(value: androidx.compose.ui.text.input.TextFieldValue): androidx.compose.ui.text.TextRange = value.selection

@JvmName("imeActionOf")
fun imeActionOf(options: androidx.compose.ui.text.input.ImeOptions): androidx.compose.ui.text.input.ImeAction = options.imeAction

/**
 * keyboardType also reaches Java unboxed, as its int value.
 */
@JvmName("keyboardTypeOf")
fun keyboardTypeOf(options: androidx.compose.ui.text.input.ImeOptions): androidx.compose.ui.text.input.KeyboardType = options.keyboardType

/**
 * capitalization is unboxed to its int in the same way; none of the three readers changes the
 * options.
 */
@JvmName("capitalizationOf")
fun capitalizationOf(options: androidx.compose.ui.text.input.ImeOptions): androidx.compose.ui.text.input.KeyboardCapitalization = options.capitalization

/** A boxed `Offset` from its packed value (`Offset.box-impl`). */
@JvmName("offsetOf")
fun offsetOf(packedValue: Long): Offset? = Offset(packedValue)

/** `SpanStyle.fontStyle` / `.fontSynthesis`, boxed (their getters are mangled). */
@JvmName("fontStyleOf")
fun fontStyleOf(style: SpanStyle): FontStyle? = style.fontStyle
/**
 * The nullable return type makes Kotlin box the FontSynthesis, so Java gets an object, and null
 * when the span style leaves synthesis unset; fontStyleOf above behaves the same way.
 */
@JvmName("fontSynthesisOf")
fun fontSynthesisOf(style: SpanStyle): FontSynthesis? = style.fontSynthesis

/** `FontFamily.Resolver.resolve(family, weight, style, synthesis)` (`resolve-DPcqOEQ`) for the int values of style and synthesis. */
fun resolveTypeface(resolver: FontFamily.Resolver, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolver.resolve(family, weight, if (style == FontStyle.Italic.value) FontStyle.Italic else FontStyle.Normal, when (synthesis) {
        // Codes 0, 1 and 2 select None, Weight and Style, and any other code, for example 3 or -1,
        // falls through to All. style is compared only with Italic's value, so every other int
        // resolves as Normal.
        0 -> FontSynthesis.None
        1 -> FontSynthesis.Weight
        2 -> FontSynthesis.Style
        else -> FontSynthesis.All
    })

/** `Color.Black` as a packed Color value. */
fun colorBlack(): Long = Color.Black.value.toLong()

/** `SolidColor(color)` (its constructor takes a value class). */
@JvmName("solidColor")
fun solidColor(color: Color): SolidColor = SolidColor(color)

/** `Color.equals-impl0(a, b)`. */
@JvmName("colorEquals")
fun colorEquals(a: Color, b: Color): Boolean = a == b

/** The synthetic `ImageVector.Builder(name, w, h, vw, vh, tint, blendMode, autoMirror, mask, null)`: mask 32/64/128 = default tint, blend mode, autoMirror. */
@JvmName("imageVectorBuilder")
fun imageVectorBuilder(
    name: String, defaultWidth: Dp, defaultHeight: Dp, viewportWidth: Float, viewportHeight: Float,
    tintColor: Color, tintBlendMode: BlendMode, autoMirror: Boolean, defaults: Int,
): ImageVector.Builder = ImageVector.Builder(
    name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
    if (defaults and 32 != 0) Color.Unspecified else tintColor,
    if (defaults and 64 != 0) BlendMode.SrcIn else tintBlendMode,
    defaults and 128 == 0 && autoMirror,
)

/** The materialPath step of the icon builders: `addPath(nodes, fillType, fill = fill)` with the other defaults (`addPath-oIyEayM$default`). */
@JvmName("addPathNodes")
fun addPathNodes(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: PathFillType, fill: Brush): ImageVector.Builder =
    builder.addPath(nodes, fillType, fill = fill)

/** `Density.roundToPx(dp)` (`roundToPx-0680j_4`). */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** `Measurable.measure(constraints)` (`measure-BRTryo0`). */
@JvmName("measure")
fun measure(measurable: Measurable, constraints: Constraints): Placeable = measurable.measure(constraints)

/** The packed value of a boxed `Constraints` (`unbox-impl`). */
@JvmName("constraintsValue")
fun constraintsValue(constraints: Constraints?): Constraints = constraints!!

/** `Constraints.offset(horizontal, vertical)` (`ConstraintsKt.offset-NN6Ew-U`). */
@JvmName("constraintsOffset")
fun constraintsOffset(constraints: Constraints, horizontal: Int, vertical: Int): Constraints = constraints.offset(horizontal, vertical)

/** `stringResource(id)` / `stringResource(id, *args)` in the shape their Java callers use (no changed int). */
fun stringOf(id: Int, composer: Composer): String = withComposer(composer) { stringResource(id) }
/**
 * args is spread into stringResource's format arguments, so Java hands them over as one Object
 * array; like the overload above, it resolves the text in the composition that withComposer runs
 * it in.
 */
fun stringOf(id: Int, args: Array<Any>, composer: Composer): String = withComposer(composer) { stringResource(id, *args) }
