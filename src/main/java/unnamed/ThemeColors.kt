/*
 * Holds the app's colours as Compose packed longs, so Java code can read them as plain static
 * fields. packed wraps a 0xAARRGGBB literal in Color and returns its packed value, and the two
 * schemes are built from these in a fixed order of sixteen values.
 */
package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The app's colours as packed Compose Color values (Java reads them as static longs): the accent the widget shares
 * with the app theme, and the light and dark schemes of the app theme.
 */
object ThemeColors {
    /**
     * Color(Long) takes the argument as sRGB ARGB; value is Compose's packed form, not the
     * literal, so readers must rebuild a Color from it rather than use it as an ARGB int.
     */
    private fun packed(argb: Long): Long = Color(argb).value.toLong()

    /** Primary of the light scheme. */
    @JvmField val accentStart: Long = packed(0xFF006A60)

    /** Primary of the dark scheme. */
    @JvmField val accentEnd: Long = packed(0xFF53DBC9)

    /** Content on the dark accent. */
    @JvmField val onAccent: Long = packed(0xFF003731)

    /**
     * The light scheme's first value is accentStart and the dark scheme's first two are accentEnd
     * and onAccent, so changing those fields changes both schemes as well.
     */
    @JvmField val lightScheme = ColorScheme(
        accentStart, packed(0xFFFFFFFF), packed(0xFF74F8E5), packed(0xFF00201C),
        packed(0xFF4A635F), packed(0xFFFFFFFF), packed(0xFFCCE8E2), packed(0xFF05201C),
        packed(0xFF456179), packed(0xFFFFFFFF), packed(0xFFCCE5FF), packed(0xFF001E31),
        packed(0xFFFFFBFE), packed(0xFF1C1B1F), packed(0xFFFFFBFE), packed(0xFF1C1B1F),
    )

    @JvmField val darkScheme = ColorScheme(
        accentEnd, onAccent, packed(0xFF005048), packed(0xFF74F8E5),
        packed(0xFFB1CCC6), packed(0xFF1C3531), packed(0xFF334B47), packed(0xFFCCE8E2),
        packed(0xFFADCAE6), packed(0xFF153349), packed(0xFF2D4961), packed(0xFFCCE5FF),
        packed(0xFF1C1B1F), packed(0xFFE6E1E5), packed(0xFF1C1B1F), packed(0xFFE6E1E5),
    )
}
